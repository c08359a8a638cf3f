package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.v;

import app.ui.AlertDialog;

import com.ixravel.views.CenteringTabLayout;
import com.ixravel.views.SlantedTextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shared views: category tabs center when they fit; the slanted band follows the language's corner; an alert shows its title and message where they belong. */
@RunWith(testing.AppTestRunner.class)
public class ShellViewsTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    @Test
    public void fewTabsAreCentered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CenteringTabLayout tabs = new CenteringTabLayout(activity);
        tabs.setTabMode(com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE);
        tabs.addTab(tabs.newTab().setText("Grills"));
        tabs.addTab(tabs.newTab().setText("Juices"));
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1080, 150);
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        int used = strip.getChildAt(0).getWidth() + strip.getChildAt(1).getWidth();
        assertTrue(strip.getPaddingLeft() > 0);
        assertEquals((1080 - used) / 2, strip.getPaddingLeft());
    }

    @Test
    public void arabicScreensPutTheBandOnTheRight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlantedTextView band = new SlantedTextView(activity);
        band.setMode(1);
        assertEquals(SlantedTextView.RIGHT, band.getCorner());
        band.setDirection(1);
        assertEquals(SlantedTextView.LEFT, band.getCorner());
        band.setSide(0);
        assertEquals(SlantedTextView.RIGHT, band.getCorner());
    }

    @Test
    public void alertBuilderShowsTitleAsTitleAndMessageAsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        v builder = new v(activity);
        builder.setTitle("Remove item");
        builder.setMessage("Remove this item from your bag?");
        AlertDialog dialog = builder.buildDialog();
        assertEquals("Remove item", dialog.controller.title);
        assertEquals("Remove this item from your bag?", dialog.controller.message);
    }

    @Test
    public void alertBuilderPutsThePositiveTextOnThePositiveButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        v builder = new v(activity);
        ((app.ui.AlertParams) builder.target).positiveText = "Remove";
        ((app.ui.AlertParams) builder.target).positiveListener = (d, which) -> { };
        AlertDialog dialog = builder.buildDialog();
        assertEquals("Remove", dialog.controller.positiveButtonText);
        assertEquals(android.content.DialogInterface.BUTTON_POSITIVE, dialog.controller.positiveButtonMessage.what);
    }
}
