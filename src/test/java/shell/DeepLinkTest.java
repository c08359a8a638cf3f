package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ixravel.main.MainActivity;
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

import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;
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
     * main screen (as it does a push message's link).
     */
    @Test
    public void itemLinkAtColdStartPassesThroughTheSplash() throws Exception {
        String host = RuntimeEnvironment.getApplication().getString(com.jasmisbahrain.android.R.string.deeplink_page);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + "/item/55"));
        Robolectric.buildActivity(RouterActivity.class, link).setup();

        Intent next = ShellTesting.nextScreen(5);
        assertEquals(SplashActivity.class, ShellTesting.screenOf(next));
        assertTrue(next.getBooleanExtra("router", false));
        AppSessionStore.getInstance().preferences.edit().putBoolean("Language", true).putBoolean("Onboarding", true).commit();
        ShellTesting.allowSplashPermissions();
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        assertEquals(MainActivity.class, ShellTesting.screenOf(ShellTesting.nextScreen(20)));
        assertEquals("items", AppConstants.lastCardType);
        assertEquals("55", AppConstants.lastCardLabel);
        // The link's parameters stay for the analytics of what the user then adds
        assertEquals("55", AppConstants.savedExtras.getString("product_id"));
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
