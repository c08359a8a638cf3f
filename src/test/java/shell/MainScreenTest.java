package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixravel.browser.CmsPageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.router.RouterActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.text.ConnectivityDialogFragment;
import testing.TestBackend;

/**
 * The main screen opens on its home page (under the application's pop-up) with the side menu; the
 * menu lists the stand-in's CMS pages and a page opens with its content; a link to the cart opens
 * it on the running main screen; losing the network shows one dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
        ShellTesting.forgetApp();
        TestBackend.get();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    /** A user who chose the language and saw onboarding before: the splash loads the settings and opens the main screen. */
    private static MainActivity openMain() throws Exception {
        return openMainScreen().get();
    }

    private static ActivityController<MainActivity> openMainScreen() throws Exception {
        Intent intent = ShellTesting.startReturning();
        assertEquals(MainActivity.class, ShellTesting.screenOf(intent));
        assertTrue(intent.getBooleanExtra("home", false));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void opensOnHomeWithSideMenu() throws Exception {
        MainActivity main = openMain();
        // The home page, with the application's pop-up (the stand-in's "Weekend offer") over it
        assertEquals(R.id.nav_dialog_popup, main.navController.getCurrentDestination().getId());
        assertEquals(R.id.nav_home, main.navController.getPreviousBackStackEntry().getDestination().getId());
        assertTrue(main == MainActivity.instance);
        main.getTopBar().menuButton.performClick();
        // The drawer slides in frame by frame (computeScroll, as each drawn frame does on a phone)
        assertTrue(ShellTesting.waitFor(() -> {
            main.getDrawer().computeScroll();
            return main.getDrawer().isDrawerOpen(androidx.core.view.GravityCompat.START);
        }, 3));
    }

    /** The pop-up's image is asked of the stand-in; closed before a failed image answers, the main screen comes back. */
    @Test
    public void mainScreenComesBackAfterThePopupClosed() throws Exception {
        com.google.gson.JsonObject popup = TestBackend.get().data.getAsJsonObject("shellApplications").getAsJsonObject("jasmis-bh")
                .getAsJsonObject("popup").getAsJsonObject("attributes");
        String image = popup.get("image-uri").getAsString();
        popup.addProperty("image-uri", "images/none");
        try {
            ActivityController<MainActivity> main = openMainScreen();
            assertEquals(R.id.nav_dialog_popup, main.get().navController.getCurrentDestination().getId());
            main.get().navController.popBackStack();
            ShellTesting.settle();
            main.pause().stop().start().resume();
            ShellTesting.settle();
            assertEquals(R.id.nav_home, main.get().navController.getCurrentDestination().getId());
        } finally {
            popup.addProperty("image-uri", image);
        }
    }

    @Test
    public void sideMenuCmsPageShowsItsContent() throws Exception {
        MainActivity main = openMain();
        LinearLayout pages = main.findViewById(R.id.layout_cms_pages);
        assertTrue(ShellTesting.waitFor(() -> pages.getChildCount() == 3, 10));
        assertEquals(View.VISIBLE, pages.getVisibility());
        TextView title = pages.getChildAt(0).findViewById(R.id.tv_cms_page_title);
        String first = title.getText().toString();
        assertTrue(first.equals("About us") || first.equals("من نحن"));

        title.performClick();
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(CmsPageActivity.class, ShellTesting.screenOf(next));
        CmsPageActivity page = Robolectric.buildActivity(CmsPageActivity.class, next).setup().get();
        assertTrue(ShellTesting.waitFor(() -> page.content.getText().toString().contains("Jasmis serves grills since 1986"), 10));
    }

    @Test
    public void cartLinkOpensTheCartOnTheRunningMainScreen() throws Exception {
        ActivityController<MainActivity> main = openMainScreen();
        String host = RuntimeEnvironment.getApplication().getString(R.string.deeplink_page);
        Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/shopping-cart"))).setup();

        Intent next = ShellTesting.nextScreen(5);
        assertEquals(MainActivity.class, ShellTesting.screenOf(next));
        main.pause().newIntent(next).resume();
        assertEquals(R.id.nav_cart, main.get().navController.getCurrentDestination().getId());
        assertEquals("", config.AppConstants.lastCardType);
        assertEquals(View.GONE, main.get().getTopBar().cartLayout.getVisibility());
    }

    /** With the network gone one "no connection" dialog shows, over the home's pop-up too; back online, none stays. */
    @Test
    public void oneConnectivityDialogWhileOffline() throws Exception {
        MainActivity main = openMain();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(cm).getNetworkCallbacks());
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connectivityDialogs(main));

        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, connectivityDialogs(main));
    }

    private static long connectivityDialogs(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConnectivityDialogFragment && f.isAdded()).count();
    }
}
