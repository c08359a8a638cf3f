package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;
import com.jasmisbahrain.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.auth.listeners.SignInFragment;
import app.cart.SessionStore;
import backend.Backend;
import backend.routes.TrackerRoutes;
import backend.signin.GoogleSignInScreen;

/**
 * The sign-in screen's jobs, through AuthActivity (its sign-in and register pages and the code
 * dialog) against the backend stand-in.
 */
@RunWith(testing.AppTestRunner.class)
public class SignInJobsTest {
    private Backend backend;
    private AuthActivity activity;

    @Before
    public void app() throws Exception {
        backend = AccountTesting.started();
    }

    private AuthFragment open(boolean signIn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("sign_in", signIn);
        activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (AuthFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getFragments().get(0);
    }

    private static <T extends Fragment> T page(AuthFragment auth, Class<T> type) {
        for (Fragment f : auth.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** An alert (not the loading dialog, which can't be cancelled) is showing. */
    private static boolean alertShown() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() && shadowOf(d).isCancelable();
    }

    /** The loading dialog (which can't be cancelled) is not showing. */
    private static boolean loadingGone() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || shadowOf(d).isCancelable();
    }

    private static View selectedLanguage(View page) {
        com.addisonelliott.segmentedbutton.SegmentedButtonGroup group = page.findViewById(R.id.language_segmented);
        return group.getButtons().get(group.getPosition());
    }

    private static void assertToldAt(View page, int errorLine) {
        TextView line = page.findViewById(errorLine);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertFalse(line.getText().toString().isEmpty());
    }

    @Test
    public void anEmptyOrBadFieldIsToldWhereTheUserIsAndTheLoadingEnds() throws Exception {
        AuthFragment auth = open(true);
        SignInFragment signIn = page(auth, SignInFragment.class);

        // forgot password with no number: told in the dialog, not on the page behind it
        signIn.requireView().findViewById(R.id.forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = signIn.forgotPasswordDialog.requireView();
        // nothing is sent yet: no "we've sent your new password"
        assertFalse(dialog.findViewById(R.id.phone_number_success).isShown());
        dialog.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertToldAt(dialog, R.id.phone_number_error);
        assertTrue(dialog.findViewById(R.id.phone_number).isEnabled());
        assertEquals(View.GONE, signIn.requireView().findViewById(R.id.phone_number_error).getVisibility());
        assertTrue(loadingGone());
        signIn.forgotPasswordDialog.dismiss();

        // sign in with empty fields
        View page = signIn.requireView();
        // the language bar marks the app's language (Arabic), so EN switches
        assertEquals(R.id.arabic, selectedLanguage(page).getId());
        page.findViewById(R.id.sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertToldAt(page, R.id.phone_number_error);
        assertToldAt(page, R.id.password_error);
        assertTrue(loadingGone());

        // register with a first name only and a bad number
        ((androidx.viewpager.widget.ViewPager) auth.requireView().findViewById(R.id.pager)).setCurrentItem(1);
        View register = page(auth, RegisterFragment.class).requireView();
        // no Google sign-in or username for this application; the register page's own language bar marks Arabic
        assertFalse(register.findViewById(R.id.tvGoogle).isShown());
        assertFalse(register.findViewById(R.id.username).isShown());
        assertEquals(R.id.arabic, selectedLanguage(register).getId());
        type(register, R.id.first_name, "Huda");
        type(register, R.id.phone_number, "12");
        type(register, R.id.password, "newpass123");
        register.findViewById(R.id.register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertToldAt(register, R.id.full_name_error);
        assertToldAt(register, R.id.phone_number_error);
        assertTrue(loadingGone());
        assertFalse(SessionStore.getInstance().isLoggedIn());
    }

    @Test
    public void signInWithTheGivenCredentials() throws Exception {
        View page = page(open(true), SignInFragment.class).requireView();
        type(page, R.id.phone_number, "33334444");
        type(page, R.id.password, "secret123");
        page.findViewById(R.id.sign_in).performClick();
        assertTrue(AccountTesting.waitFor(activity::isFinishing));
        assertEquals("1001", SessionStore.getInstance().getCustomerId());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        View page = page(open(true), SignInFragment.class).requireView();
        type(page, R.id.phone_number, "33334444");
        type(page, R.id.password, "secret999");
        page.findViewById(R.id.sign_in).performClick();
        assertTrue(AccountTesting.waitFor(SignInJobsTest::alertShown));
        assertFalse(activity.isFinishing());
        assertFalse(SessionStore.getInstance().isLoggedIn());
    }

    @Test
    public void signUpThenTheSmsCodeIsCheckedAndResent() throws Exception {
        AuthFragment auth = open(false);
        View page = page(auth, RegisterFragment.class).requireView();
        type(page, R.id.first_name, "Huda Saleh");
        type(page, R.id.phone_number, "36667777");
        type(page, R.id.password, "newpass123");
        page.findViewById(R.id.register).performClick();
        assertTrue(AccountTesting.waitFor(() -> auth.verifyDialog != null && auth.verifyDialog.getView() != null));
        JsonObject created = AccountTesting.customerByMobile(backend, "97336667777");
        assertNotNull("the stand-in keeps the new customer", created);
        String id = created.get("id").getAsString();
        assertEquals("unverified", AccountTesting.customer(backend, id).get("status").getAsString());
        VerifyCodeDialogFragment dialog = auth.verifyDialog;
        // the number is known: the dialog asks for the code alone, and "resend" waits for the countdown
        assertFalse(dialog.requireView().findViewById(R.id.phone_number).isShown());
        assertTrue(dialog.requireView().findViewById(R.id.otp_list).isShown());
        assertFalse(dialog.requireView().findViewById(R.id.resend).isShown());

        // a wrong code is refused: the user is told, the customer stays unverified
        String sent = AccountTesting.codeOf(backend, id);
        AccountTesting.enterCode(dialog, sent.equals("0000") ? "1111" : "0000");
        assertTrue(AccountTesting.waitFor(SignInJobsTest::alertShown));
        assertEquals("unverified", AccountTesting.customer(backend, id).get("status").getAsString());

        // after the countdown the code is sent again, a new one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(dialog.requireView().findViewById(R.id.resend).isShown());
        synchronized (backend) {
            backend.data.getAsJsonObject("accountCodes").addProperty(id, "");
        }
        dialog.requireView().findViewById(R.id.resend).performClick();
        // the stand-in records a request before it answers: wait for the new code itself
        assertTrue(AccountTesting.waitFor(() -> !"".equals(AccountTesting.codeOf(backend, id))));
        String resent = AccountTesting.codeOf(backend, id);

        AccountTesting.enterCode(dialog, resent);
        assertTrue(AccountTesting.waitFor(() -> "verified".equals(AccountTesting.customer(backend, id).get("status").getAsString())));
        // the screen closes signed in, as a sign-in does
        assertTrue(AccountTesting.waitFor(activity::isFinishing));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the install tracker links the device to the new customer
        assertTrue(AccountTesting.waitFor(() -> {
            synchronized (backend) {
                return TrackerRoutes.received(backend, "identityLink").toString().contains("\"customer_id\":\"" + id + "\"");
            }
        }, 20));
    }

    /** An unverified customer whose stored number is no mobile number gives one in the code dialog; its countdown starts once the code is sent. */
    @Test
    public void signInWithoutAMobileAsksForTheNumberBeforeTheCountdown() throws Exception {
        String id = AccountTesting.registered(backend, "Rana", "97336661212", "rana12345");
        synchronized (backend) {
            backend.data.getAsJsonObject("accountCustomers").getAsJsonObject(id).getAsJsonObject("attributes").addProperty("mobile", "1212");
        }
        AuthFragment auth = open(true);
        View page = page(auth, SignInFragment.class).requireView();
        type(page, R.id.phone_number, "36661212");
        type(page, R.id.password, "rana12345");
        page.findViewById(R.id.sign_in).performClick();
        assertTrue(AccountTesting.waitFor(() -> auth.verifyDialog != null && auth.verifyDialog.getView() != null));
        View dialog = auth.verifyDialog.requireView();
        assertTrue(dialog.findViewById(R.id.phone_number).isShown());
        assertFalse(dialog.findViewById(R.id.count_message).isShown());
        assertFalse(dialog.findViewById(R.id.resend).isShown());

        type(dialog, R.id.phone_number, "36661213");
        dialog.findViewById(R.id.send_code).performClick();
        assertTrue(AccountTesting.waitFor(() -> dialog.findViewById(R.id.count).isShown() && dialog.findViewById(R.id.otp_list).isShown()));
    }

    /** Signed out, "My orders" asks for sign-in on the main screen's own page; a sign-up there opens the orders. */
    @Test
    public void signUpOnTheMainScreensSignInPageOpensThePageAskedFor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSidebar().orders.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        AuthFragment auth = (AuthFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((androidx.viewpager.widget.ViewPager) auth.requireView().findViewById(R.id.pager)).setCurrentItem(1);
        View page = page(auth, RegisterFragment.class).requireView();
        type(page, R.id.first_name, "Salma Yousif");
        type(page, R.id.phone_number, "36668888");
        type(page, R.id.password, "newpass123");
        page.findViewById(R.id.register).performClick();
        assertTrue(AccountTesting.waitFor(() -> auth.verifyDialog != null && auth.verifyDialog.getView() != null));
        String id = AccountTesting.customerByMobile(backend, "97336668888").get("id").getAsString();

        AccountTesting.enterCode(auth.verifyDialog, AccountTesting.codeOf(backend, id));
        assertTrue(AccountTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_orders));
        assertEquals(id, SessionStore.getInstance().getCustomerId());
        assertFalse(main.isFinishing());
        assertTrue(loadingGone());
    }

    @Test
    public void continueAsGuest() throws Exception {
        AuthFragment auth = open(true);
        page(auth, SignInFragment.class).requireView().findViewById(R.id.guest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GuestFragment guest = (GuestFragment) auth.getParentFragmentManager().getPrimaryNavigationFragment();
        View page = guest.requireView();
        type(page, R.id.first_name, "Omar Khalid");
        type(page, R.id.phone_number, "35556666");
        page.findViewById(R.id.guest).performClick();
        assertTrue(AccountTesting.waitFor(() -> guest.verifyCodeDialog != null && guest.verifyCodeDialog.getView() != null));
        JsonObject created = AccountTesting.customerByMobile(backend, "97335556666");
        assertNotNull("the stand-in keeps the guest", created);
        String id = created.get("id").getAsString();
        assertEquals("guest", AccountTesting.customer(backend, id).get("account-type").getAsString());

        AccountTesting.enterCode(guest.verifyCodeDialog, AccountTesting.codeOf(backend, id));
        assertTrue(AccountTesting.waitFor(() -> id.equals(SessionStore.getInstance().getCustomerId())));
        assertEquals("verified", AccountTesting.customer(backend, id).get("status").getAsString());
    }

    @Test
    public void forgotPasswordSendsTheResetToTheNumber() throws Exception {
        SignInFragment signIn = page(open(true), SignInFragment.class);
        signIn.requireView().findViewById(R.id.forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = signIn.forgotPasswordDialog.requireView();
        type(dialog, R.id.phone_number, "33334444");
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(AccountTesting.waitFor(() -> {
            synchronized (backend) {
                return backend.data.getAsJsonObject("accountResets").has("1001");
            }
        }));
    }

    @Test
    public void googleSignInOnTheSignInPageReachesTheAppsLogin() throws Exception {
        // the application whose concept offers Google sign-in, chosen from the country list, on a phone with a Google account
        AccountTesting.chosen("Bahrain (Google sign-in)", "jasmis-bh-social");
        Account phones = new Account("mona.k@gmail.com", "com.google");
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(phones);
        AccountManager.get(RuntimeEnvironment.getApplication()).setUserData(phones, "name", "Mona Khalil");
        AuthFragment auth = open(true);
        View google = page(auth, SignInFragment.class).requireView().findViewById(R.id.google);
        assertEquals(View.VISIBLE, google.getVisibility());
        // the register page offers it too
        assertEquals(View.VISIBLE, page(auth, RegisterFragment.class).requireView().findViewById(R.id.google).getVisibility());
        google.performClick();
        assertTrue(AccountTesting.waitFor(SessionStore.getInstance()::isLoggedIn));
        JsonObject signedIn = AccountTesting.customer(backend, SessionStore.getInstance().getCustomerId());
        assertEquals("mona.k@gmail.com", signedIn.get("email").getAsString());
        assertEquals("1", signedIn.get("provider").getAsString());
        // the new customer has the account's name (the side menu shows it)
        assertEquals("Mona Khalil", SessionStore.getInstance().getCustomer().getAttributes().getFirstName());
        assertTrue(AccountTesting.waitFor(activity::isFinishing));
    }

    @Test
    public void googleSignInOnTheGuestPageReachesTheAppsLogin() throws Exception {
        // the social application's guest page (the side menu's guest entry), on a phone with a Google account
        backend = AccountTesting.started("jasmis-bh-social");
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("omar.k@gmail.com", "com.google"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("sign_in", false).putExtra("guest", true);
        activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GuestFragment guest = (GuestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getFragments().get(0);
        View google = guest.requireView().findViewById(R.id.google);
        assertEquals(View.VISIBLE, google.getVisibility());
        google.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Google's sign-in screen answers with the phone's account
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK, GoogleSignInScreen.answer(activity, asked));
        assertTrue(AccountTesting.waitFor(SessionStore.getInstance()::isLoggedIn));
        JsonObject signedIn = AccountTesting.customer(backend, SessionStore.getInstance().getCustomerId());
        assertEquals("omar.k@gmail.com", signedIn.get("email").getAsString());
        assertEquals("1", signedIn.get("provider").getAsString());
    }
}
