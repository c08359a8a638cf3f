package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixravel.browser.CmsPageActivity;
import com.ixravel.main.MainActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestBackend;

/**
 * The main screen opens on its home page with the side menu; the menu lists the stand-in's CMS
 * pages, a page opens with its content, and "share" offers the app's link.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
        TestBackend.get();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    private static MainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void opensOnHomeWithSideMenu() {
        MainActivity main = openMain();
        assertEquals(R.id.nav_home, main.navController.getCurrentDestination().getId());
        assertTrue(main == MainActivity.instance);
        main.findViewById(R.id.menu).performClick();
        assertTrue(main.getDrawer().isDrawerOpen(androidx.core.view.GravityCompat.START));
    }

    @Test
    public void sideMenuCmsPageShowsItsContent() throws Exception {
        MainActivity main = openMain();
        LinearLayout pages = main.findViewById(R.id.layout_cms_pages);
        assertTrue(ShellTesting.waitFor(() -> pages.getChildCount() == 3, 10));
        String first = ((TextView) pages.getChildAt(0)).getText().toString();
        assertTrue(first.equals("About us") || first.equals("من نحن"));

        pages.getChildAt(0).performClick();
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(CmsPageActivity.class, ShellTesting.screenOf(next));
        CmsPageActivity page = Robolectric.buildActivity(CmsPageActivity.class, next).setup().get();
        assertTrue(ShellTesting.waitFor(() -> page.content.getText().toString().contains("Jasmis serves grills since 1986"), 10));
    }

    @Test
    public void shareEntryOffersTheApp() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.sidebar_share).performClick();
        Intent chooser = ShellTesting.nextScreen(2);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void cartLinkOpensTheCart() {
        config.AppConstants.lastCardType = "cart";
        MainActivity main = openMain();
        assertEquals(R.id.nav_cart, main.navController.getCurrentDestination().getId());
        assertEquals("", config.AppConstants.lastCardType);
        assertEquals(View.GONE, main.getTopBar().cartLayout.getVisibility());
    }
}
