package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.router.RouterActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;
import app.main.menu.CampaignDetailCallback;
import config.AppConstants;
import testing.TestBackend;

/** An app link names its target (an item here) and opens the app, which routes on to it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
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

    /**
     * With the app not running, an item link opens the splash, which hands the item on to the
     * main screen (as it does a push message's link); its Add to Bag tracks the add-to-cart event
     * with the link's parameters, and shows no alert.
     */
    @Test
    public void itemLinkAtColdStartPassesThroughTheSplash() throws Exception {
        String host = RuntimeEnvironment.getApplication().getString(com.jasmisbahrain.android.R.string.deeplink_page);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/item/201"));
        Robolectric.buildActivity(RouterActivity.class, link).setup();

        Intent next = ShellTesting.nextScreen(5);
        assertEquals(SplashActivity.class, ShellTesting.screenOf(next));
        assertTrue(next.getBooleanExtra("router", false));
        AppSessionStore.getInstance().preferences.edit().putBoolean("Language", true).putBoolean("Onboarding", true).commit();
        ShellTesting.allowSplashPermissions();
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        Intent main = ShellTesting.nextScreen(20);
        assertEquals(MainActivity.class, ShellTesting.screenOf(main));
        assertEquals("items", AppConstants.lastCardType);
        assertEquals("201", AppConstants.lastCardLabel);
        // The link's parameters stay for the analytics of what the user then adds
        assertEquals("201", AppConstants.savedExtras.getString("product_id"));

        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(ShellTesting.waitFor(() -> fragment(screen) instanceof MenuItemFragment
                && ((MenuItemFragment) fragment(screen)).binding.modifierGroupsRecyclerView.getAdapter() != null, 20));
        ((MenuItemFragment) fragment(screen)).binding.add.performClick();
        assertTrue(ShellTesting.waitFor(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("add_to_cart_event") && log.msg.contains("product_id=201")), 10));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A promotion link opens its coupon's page over the promotions, at a cold start and on the
     * running main screen; an id that is no campaign's opens the promotions.
     */
    @Test
    public void promotionLinkOpensItsCoupon() throws Exception {
        String host = RuntimeEnvironment.getApplication().getString(R.string.deeplink_page);
        Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/promotions/WEEKEND20"))).setup();
        AppSessionStore.getInstance().preferences.edit().putBoolean("Language", true).putBoolean("Onboarding", true).commit();
        ShellTesting.allowSplashPermissions();
        Robolectric.buildActivity(SplashActivity.class, ShellTesting.nextScreen(5)).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, ShellTesting.nextScreen(20)).setup();
        assertTrue(ShellTesting.waitFor(() -> page(main.get()) == R.id.nav_digital_coupon, 10));
        assertTrue(main.get().navController.getCurrentBackStackEntry().getArguments().getString("digital_coupon").contains("\"WEEKEND20\""));

        for (String id : new String[] {"NOSUCHCOUPON", "WEEKEND20"}) {
            Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/promotions/" + id))).setup();
            main.pause().newIntent(ShellTesting.nextScreen(5)).resume();
            int shown = id.equals("WEEKEND20") ? R.id.nav_digital_coupon : R.id.nav_promotions;
            assertTrue(id, ShellTesting.waitFor(() -> page(main.get()) == shown, 10));
        }
    }

    /** A promotion link's campaigns answered without included promotions still open its coupon. */
    @Test
    public void promotionWithoutIncludedPromotionsOpensItsCoupon() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, ShellTesting.startReturning()).setup();
        new CampaignDetailCallback(main.get().mainPresenter, "weekend20").onSuccess(
                "{\"data\":[{\"id\":\"WEEKEND20\",\"type\":\"digital-coupons\",\"attributes\":{\"name\":\"Weekend 20%\",\"promotion-id\":\"p1\"}}]}");
        assertTrue(ShellTesting.waitFor(() -> page(main.get()) == R.id.nav_digital_coupon, 10));
    }

    static Fragment fragment(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A push message's item link (at a cold start) opens that item's page; a category link on the
     * running main screen opens that category.
     */
    @Test
    public void itemAndCategoryLinksOpenTheirPages() throws Exception {
        AppSessionStore.getInstance().preferences.edit().putBoolean("Language", true).putBoolean("Onboarding", true).commit();
        ShellTesting.allowSplashPermissions();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("deep-link", "news/item-201");
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, ShellTesting.nextScreen(20)).setup();
        assertTrue(ShellTesting.waitFor(() -> page(main.get()) == R.id.nav_menu_item, 20));
        assertEquals("201", main.get().navController.getCurrentBackStackEntry().getArguments().getString("menu_item_id"));

        String host = RuntimeEnvironment.getApplication().getString(R.string.deeplink_page);
        Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/category/30"))).setup();
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(MainActivity.class, ShellTesting.screenOf(next));
        main.pause().newIntent(next).resume();
        assertTrue(ShellTesting.waitFor(() -> page(main.get()) == R.id.nav_menu, 20));
        assertEquals("30", main.get().navController.getCurrentBackStackEntry().getArguments().getString("menu_category_id"));
    }

    static int page(MainActivity main) {
        return main.navController.getCurrentDestination().getId();
    }

    @Test
    public void unknownLinkOpensHome() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/elsewhere"));
        Robolectric.buildActivity(RouterActivity.class, link).setup();
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(SplashActivity.class, ShellTesting.screenOf(next));
        assertEquals("", AppConstants.lastCardType);
    }
}
