package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.main.MainActivity;
import com.jasmisbahrain.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import account.AccountTesting;
import app.auth.listeners.SignInFragment;
import app.cart.SessionStore;
import backend.Backend;
import testing.AppTestRunner;

/**
 * The main screen's side menu, as the splash leaves the session (the application and its
 * concept): each entry opens its page, and the pages that need a customer ask a signed-out user
 * to sign in first, then open.
 */
@RunWith(AppTestRunner.class)
public class SideMenuTest {
    Backend backend;

    @Before
    public void session() throws Exception {
        backend = AccountTesting.started();
    }

    static ActivityController<MainActivity> openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static int page(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.navController.getCurrentDestination().getId();
    }

    static Class<?> started() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : ShellTesting.screenOf(next);
    }

    /** Signed out, orders and favorites go to sign-in first; once signed in there, the orders open. */
    @Test
    public void signedOutOrdersAndFavoritesSignInFirst() throws Exception {
        MainActivity main = openMain().get();
        main.getSidebar().favorites.performClick();
        assertEquals(R.id.nav_auth, page(main));
        main.onBackPressed();
        assertEquals(R.id.nav_home, page(main));

        main.getSidebar().orders.performClick();
        assertEquals(R.id.nav_auth, page(main));
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        AuthFragment auth = (AuthFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        View signIn = null;
        for (Fragment f : auth.getChildFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) signIn = f.requireView();
        }
        ((EditText) signIn.findViewById(R.id.phone_number)).setText("33334444");
        ((EditText) signIn.findViewById(R.id.password)).setText("secret123");
        signIn.findViewById(R.id.sign_in).performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_orders, 10));
        assertEquals("1001", SessionStore.getInstance().getCustomerId());
    }

    /** A push message for an order, tapped while signed out, asks for sign-in before the orders. */
    @Test
    public void orderLinkSignedOutSignsInFirst() throws Exception {
        ActivityController<MainActivity> main = openMain();
        app.routing.DynamicLinks.routeUrl("https://example.page.link/order/1234");
        main.pause().resume();
        assertEquals(R.id.nav_auth, page(main.get()));
    }

    /** Promotions, notifications, feedback and a social link open from the side menu. */
    @Test
    public void entriesOpenTheirPages() throws Exception {
        com.ixravel.solosdk.api.models.objects.Concept concept = app.cart.AppSessionStore.getInstance().getConcept();
        concept.setInstagramLink("https://instagram.example/jasmis");
        app.cart.AppSessionStore.getInstance().setConcept(concept);
        MainActivity main = openMain().get();
        assertEquals(View.GONE, main.getSidebar().facebook.getVisibility());
        main.getSidebar().promotions.performClick();
        assertEquals(R.id.nav_promotions, page(main));
        main.onBackPressed();
        main.getSidebar().notifications.performClick();
        assertEquals(R.id.nav_notifications, page(main));
        main.onBackPressed();
        main.getSidebar().feedback.performClick();
        assertEquals(FeedbackActivity.class, started());
        assertEquals(View.VISIBLE, main.getSidebar().instagram.getVisibility());
        main.getSidebar().instagram.performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class, ShellTesting.screenOf(browser));
        assertEquals("https://instagram.example/jasmis", browser.getStringExtra("url"));
    }

    /** Signed in, the name entry opens the account, loyalty its page, and the home's account tile the account. */
    @Test
    public void signedInNameLoyaltyAndAccountTile() throws Exception {
        AccountTesting.signedIn(backend, "1001");
        MainActivity main = openMain().get();
        assertTrue(main.getSidebar().signIn.getText().length() > 0);
        main.getSidebar().signIn.performClick();
        assertEquals(AccountActivity.class, started());
        main.getSidebar().loyalty.performClick();
        assertEquals(LoyaltyActivity.class, started());

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.account).performClick();
        assertEquals(AccountActivity.class, started());
    }
}
