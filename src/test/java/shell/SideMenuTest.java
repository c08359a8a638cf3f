package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.browser.PDFViewActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.language.LanguageActivity;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.SliderFragment;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import account.AccountTesting;
import app.auth.listeners.SignInFragment;
import app.cart.SessionStore;
import backend.Backend;
import testing.AppTestRunner;

/**
 * The main screen's ways in, as the splash leaves the session (the application and its concept):
 * each side menu entry opens its page (the pages that need a customer ask a signed-out user to
 * sign in first, then open), the language entry redraws the screen, the PDF page opens, and the
 * home's account tile, coupons, option-4 tiles and the promotion pop-up open theirs.
 */
@RunWith(AppTestRunner.class)
public class SideMenuTest {
    Backend backend;

    @Before
    public void session() throws Exception {
        backend = AccountTesting.started();
    }

    @After
    public void end() {
        ShellTesting.endApp();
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

    /** Promotions, notifications, feedback and the application's social links open from the side menu. */
    @Test
    public void entriesOpenTheirPages() throws Exception {
        MainActivity main = openMain().get();
        main.getSidebar().promotions.performClick();
        assertEquals(R.id.nav_promotions, page(main));
        main.onBackPressed();
        main.getSidebar().notifications.performClick();
        assertEquals(R.id.nav_notifications, page(main));
        main.onBackPressed();
        main.getSidebar().feedback.performClick();
        assertEquals(FeedbackActivity.class, started());
        com.google.gson.JsonObject concept = backend.data.getAsJsonObject("shellApplications").getAsJsonObject("jasmis-bh")
                .getAsJsonObject("concept").getAsJsonObject("attributes");
        String[] links = {"facebook", "instagram", "twitter", "youtube", "website"};
        View[] entries = {main.getSidebar().facebook, main.getSidebar().instagram, main.getSidebar().twitter, main.getSidebar().youtube, main.getSidebar().website};
        for (int i = 0; i < links.length; i++) {
            assertEquals(links[i], View.VISIBLE, entries[i].getVisibility());
            entries[i].performClick();
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BrowserActivity.class, ShellTesting.screenOf(browser));
            assertEquals(concept.get(links[i] + "-link").getAsString(), browser.getStringExtra("url"));
        }
    }

    /** Rate the app asks Play's in-app review for its flow and shows it over the main screen. */
    @Test
    public void rateTheAppShowsTheReviewFlow() throws Exception {
        app.cart.RatingState.INSTANCE.setHasShownRating(false);
        MainActivity main = openMain().get();
        int before = playservicesstandin.ShadowReviewManagerFactory.shown.size();
        main.getSidebar().rate.performClick();
        assertTrue(ShellTesting.waitFor(() -> playservicesstandin.ShadowReviewManagerFactory.shown.size() > before, 5));
        assertEquals(main, playservicesstandin.ShadowReviewManagerFactory.shown.get(before));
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

    /** Signed out from the account screen, the home hides its "order again" row, as for a guest. */
    @Test
    public void signedOutTheHomeHidesOrderAgain() throws Exception {
        AccountTesting.signedIn(backend, "1001");
        com.google.gson.JsonElement order = com.google.gson.JsonParser.parseString("{\"id\":\"shell-recent\",\"attributes\":{\"customer-id\":\"1001\",\"items\":[{\"menu-item-id\":\"302\"}]}}");
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
        }
        try {
            ActivityController<MainActivity> main = openMain();
            NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            assertTrue(ShellTesting.waitFor(() -> home(host).binding.orderAgainItemList.getVisibility() == View.VISIBLE, 10));
            main.get().getSidebar().signIn.performClick();
            Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            main.pause();
            // on a phone the Facebook SDK's provider (merged from facebook-core) starts it with the app
            Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.jasmisbahrain.android.FacebookInitProvider");
            Robolectric.buildActivity(AccountActivity.class, account).setup().get().findViewById(R.id.logout).performClick();
            main.resume();
            // the home again after the order type's screen
            home(host).binding.cardOrderType.performClick();
            main.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, home(host).binding.orderAgainItemList.getVisibility());
        } finally {
            synchronized (backend) {
                backend.data.getAsJsonArray("orders").remove(order);
            }
        }
    }

    /** Signed in, back on the home from the orders (its order type page opened before): its COUPONS label shows only with coupons. */
    @Test
    public void homeShowsTheCouponsLabelOnlyWithCoupons() throws Exception {
        AccountTesting.signedIn(backend, "1001");
        MainActivity main = openMain().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(ShellTesting.waitFor(() -> home(host).binding.couponsItemList.getAdapter() != null, 10));
        home(host).binding.cardOrderType.performClick();
        main.getSidebar().orders.performClick();
        assertEquals(R.id.nav_orders, page(main));
        main.onBackPressed();
        ShellTesting.settle();
        androidx.recyclerview.widget.RecyclerView.Adapter<?> coupons = home(host).binding.couponsItemList.getAdapter();
        assertTrue(home(host).binding.couponLabel.getVisibility() != View.VISIBLE || coupons != null && coupons.getItemCount() > 0);
    }

    static com.ixravel.newmenu.views.NewMenuHomePageFragment home(NavHostFragment host) {
        return (com.ixravel.newmenu.views.NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The language entry: the chosen language comes back on the running main screen, its home's slider as before (its slide opens its item). */
    @Test
    public void languageFromTheSideMenuRedrawsTheMainScreen() throws Exception {
        app.cart.AppHelper.getInstance().saveLanguageSetting("en");
        app.cart.AppSessionStore.getInstance().preferences.edit().putBoolean("Onboarding", true).commit();
        // the application's slider, as the splash keeps it
        app.cart.AppSessionStore.getInstance().preferences.edit().putString("SliderId", "1").commit();
        ActivityController<MainActivity> main = openMain();
        assertEquals("العربية", main.get().getSidebar().language.getText().toString());
        assertTrue(ShellTesting.waitFor(() -> slidesShown(main.get()), 10));
        main.get().getSidebar().language.performClick();
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanguageActivity.class, ShellTesting.screenOf(choose));
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, choose).setup().get();
        language.findViewById(R.id.arabic).performClick();
        language.findViewById(R.id.proceed).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class, ShellTesting.screenOf(back));

        main.pause().newIntent(back).resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.cart.AppHelper.getInstance().isArabic());
        assertEquals("English", main.get().getSidebar().language.getText().toString());
        // the rebuilt home's slider shows its slides (each with its image, its loader hidden), as at the start
        assertTrue(ShellTesting.waitFor(() -> slidesShown(main.get()), 10));
        // and a tap on the slide (linked to item 101) opens that item's page
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SliderFragment) f.requireView().findViewById(R.id.container).performClick();
        }
        assertTrue(ShellTesting.waitFor(() -> main.get().navController.getCurrentDestination().getId() == R.id.nav_menu_item, 10));
    }

    /**
     * Signed out, a sign-up from "My orders" goes back to the home and on to the orders before the
     * home's slides arrive (a slow network); back from the orders, the home shows its slider.
     */
    @Test
    public void signUpFromOrdersThenBackToTheHome() throws Exception {
        app.cart.AppSessionStore.getInstance().preferences.edit().putString("SliderId", "1").commit();
        MainActivity main = openMain().get();
        assertTrue(ShellTesting.waitFor(() -> slidesShown(main), 10));
        main.getSidebar().orders.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        AuthFragment auth = (AuthFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((androidx.viewpager.widget.ViewPager) auth.requireView().findViewById(R.id.pager)).setCurrentItem(1);
        View register = null;
        for (Fragment f : auth.getChildFragmentManager().getFragments()) {
            if (f instanceof com.ixravel.auth.views.RegisterFragment) register = f.requireView();
        }
        ((EditText) register.findViewById(R.id.first_name)).setText("Mona Ali");
        ((EditText) register.findViewById(R.id.phone_number)).setText("36669999");
        ((EditText) register.findViewById(R.id.password)).setText("newpass123");
        register.findViewById(R.id.register).performClick();
        assertTrue(ShellTesting.waitFor(() -> auth.verifyDialog != null && auth.verifyDialog.getView() != null, 10));
        String code = null;
        synchronized (backend) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : backend.data.getAsJsonObject("accountCustomers").entrySet()) {
                if (e.getValue().toString().contains("97336669999")) code = backend.data.getAsJsonObject("accountCodes").get(e.getKey()).getAsString();
            }
        }
        androidx.recyclerview.widget.RecyclerView boxes = auth.verifyDialog.requireView().findViewById(R.id.otp_list);
        boxes.measure(0, 0);
        boxes.layout(0, 0, 1000, 200);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i).findViewById(R.id.otp)).setText(code.substring(i, i + 1));
        }
        // signed in, the app goes back to the home (run a step at a time to stop there); then the
        // stand-in holds its answers (a slow network) while the app goes on to the orders
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10000; main.navController.getCurrentDestination().getId() != R.id.nav_home; ) {
            assertTrue(System.currentTimeMillis() < end);
            if (looper.getNextScheduledTaskTime().isZero()) Thread.sleep(10); else looper.runOneTask();
        }
        synchronized (backend) {
            assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_orders, 10));
        }
        ShellTesting.settle();
        main.onBackPressed();
        assertEquals(R.id.nav_home, page(main));
        assertTrue(ShellTesting.waitFor(() -> slidesShown(main), 10));
    }

    /** Every slider page the screen holds has its slide and has hidden its loader. */
    static boolean slidesShown(MainActivity main) {
        int pages = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof SliderFragment)) continue;
            if (((SliderFragment) f).slide == null || f.requireView().findViewById(R.id.loader).getVisibility() != View.GONE) return false;
            pages++;
        }
        return pages > 0;
    }

    /** The PDF menu page from the side menu shows its page in the PDF viewer and back leaves it; a file that is no PDF shows the alert. */
    @Test
    public void pdfMenuPageOpensAndAFailedFileAlerts() throws Exception {
        MainActivity main = openMain().get();
        LinearLayout pages = main.findViewById(R.id.layout_cms_pages);
        assertTrue(ShellTesting.waitFor(() -> pages.getChildCount() == 3, 10));
        View pdfRow = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView title = pages.getChildAt(i).findViewById(R.id.tv_cms_page_title);
            if (title.getText().toString().contains("PDF")) pdfRow = title;
        }
        pdfRow.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDFViewActivity.class, ShellTesting.screenOf(open));
        ActivityController<PDFViewActivity> screen = Robolectric.buildActivity(PDFViewActivity.class, open).setup();
        PDFViewActivity pdf = screen.get();
        assertTrue(ShellTesting.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10));
        com.rajat.pdfviewer.PdfRendererView view = (com.rajat.pdfviewer.PdfRendererView) pdf.binding.extraView;
        assertEquals(1, view.getTotalPageCount());
        assertTrue(ShellTesting.waitFor(() -> view.getLoadedBitmaps().size() == 1, 10));
        // back leaves the page: the viewer closes its file
        pdf.findViewById(R.id.pdf_back).performClick();
        assertTrue(pdf.isFinishing());
        screen.pause().stop().destroy();

        Intent broken = new Intent(open).putExtra("url", open.getStringExtra("url").replace("/file.pdf", "/content"));
        Robolectric.buildActivity(PDFViewActivity.class, broken).setup();
        assertTrue(ShellTesting.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && shadowOf(ShadowDialog.getLatestDialog()).isCancelable(), 10));
    }

    /** The pop-up's "Order now" of a promotion opens the promotions page. */
    @Test
    public void promotionPopUpOpensPromotions() throws Exception {
        org.json.JSONObject popup = new org.json.JSONObject("{\"id\":\"501\",\"type\":\"popup\",\"attributes\":{\"label\":\"Weekend offer\","
                + "\"image-uri\":\"\",\"button-label\":\"Order now\",\"action-type\":\"promotions\",\"action-value\":\"p1\"}}");
        app.cart.AppSessionStore.getInstance().setPopup(popup);
        MainActivity main = openMain().get();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_dialog_popup, 10));
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        androidx.fragment.app.DialogFragment shown = null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof com.ixravel.popup.PopupFragment) shown = (androidx.fragment.app.DialogFragment) f;
        }
        shown.getDialog().findViewById(R.id.btn_action).performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_promotions, 5));
    }

    /** The home's coupons row: a tap opens the coupon. */
    @Test
    public void homeCouponOpensTheCoupon() throws Exception {
        MainActivity main = openMain().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        com.ixravel.newmenu.views.NewMenuHomePageFragment home = (com.ixravel.newmenu.views.NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        androidx.recyclerview.widget.RecyclerView coupons = home.binding.couponsItemList;
        assertTrue(ShellTesting.waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() > 0, 10));
        orders.OrdersTesting.layout(coupons);
        coupons.getChildAt(0).findViewById(company.tap.gosellapi.R.id.container).performClick();
        assertEquals(R.id.nav_digital_coupon, page(main));
    }

    /** The Saudi application's home (design option-4) finds branches and promotions. */
    @Test
    public void optionFourHomeFindsBranchesAndPromotions() throws Exception {
        try (java.io.InputStream in = open("jasmis-sa")) {
            org.json.JSONObject o = new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            app.cart.AppSessionStore.getInstance().setApplication(json.GsonHolder.getGson().fromJson(o.getJSONObject("data").toString(), com.ixravel.solosdk.api.models.objects.Application.class));
        }
        MainActivity main = openMain().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        com.ixravel.newmenu.views.NewMenuHomePageFragment home = (com.ixravel.newmenu.views.NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(View.VISIBLE, home.binding.homeOption4.root.getVisibility());
        home.binding.homeOption4.findBranches.performClick();
        assertEquals(com.ixravel.branches.BranchesActivity.class, started());
        home.binding.homeOption4.findPromo.performClick();
        assertEquals(R.id.nav_digital_coupons, page(main));
    }

    private java.io.InputStream open(String app) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "applications?include=concept").openConnection();
        c.setRequestProperty("Solo-App", app);
        return c.getInputStream();
    }
}
