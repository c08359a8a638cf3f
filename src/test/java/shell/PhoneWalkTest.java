package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixravel.main.MainActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import testing.AppTestRunner;
import testing.TestBackend;

/**
 * A new user on a phone of 360 by 740 dp, by touch from the launcher: the language and onboarding
 * screens' proceed buttons, then the main screen's ways in (side menu, account, order type, menu).
 * Each touch goes to the window at the control's centre, as a finger would, so a control that is
 * 0 px, off the screen or covered fails here.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    static {
        TestBackend.get();
    }

    @After
    public void end() {
        ShellTesting.endApp();
    }

    @Test
    public void newUserWalksInByTouch() throws Exception {
        ShellTesting.allowSplashPermissions();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = null;
        for (int screens = 0; intent != null && !(shown instanceof MainActivity); screens++) {
            assertTrue("the start reaches the main screen", screens < 6);
            shown = Robolectric.buildActivity(ShellTesting.screenOf(intent), intent).setup().get();
            intent = null;
            for (int tries = 0; intent == null && !(shown instanceof MainActivity) && tries < 10; tries++) {
                intent = ShellTesting.nextScreen(2);
                View proceed = shown.findViewById(R.id.proceed);
                if (intent == null && proceed != null && proceed.isShown() && proceed.isEnabled()) touch(proceed);
            }
        }
        assertTrue("the proceed buttons take a touch up to the main screen", shown instanceof MainActivity);
        MainActivity main = (MainActivity) shown;
        // The user closes the promotion pop-up the main screen opens with (back)
        if (page(main) == R.id.nav_dialog_popup) main.navController.popBackStack();
        ShellTesting.settle();

        touch(main.findViewById(R.id.menu));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        frames(main);
        assertTrue("the menu button opens the side menu", drawer.isDrawerOpen(android.view.Gravity.START));
        touch(main.findViewById(R.id.sidebar_country));
        assertEquals(com.ixravel.country.CountriesActivity.class, ShellTesting.screenOf(ShellTesting.nextScreen(5)));
        frames(main);

        touch(main.findViewById(R.id.account));
        assertEquals(R.id.nav_auth, page(main));
        main.navController.popBackStack();
        ShellTesting.settle();

        touch(main.findViewById(R.id.card_order_type));
        assertEquals(com.ixravel.main.NavigationActivity.class, ShellTesting.screenOf(ShellTesting.nextScreen(5)));

        touch(main.findViewById(R.id.browseMenu));
        assertEquals(R.id.nav_menu, page(main));
    }

    /** The screen draws its frames for a second, as a phone's does (the side menu slides in as it draws). */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static int page(MainActivity main) {
        ShellTesting.settle();
        return main.navController.getCurrentDestination().getId();
    }

    /**
     * Touches the control at its centre, after checking a finger can: it shows, has a size and,
     * scrolled to as the user would, lies on the screen.
     */
    static void touch(View control) {
        assertNotNull(control);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " shows", control.isShown());
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        Rect rect = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
        assertTrue(name + " lies on the screen: " + rect, new Rect(0, 0, root.getWidth(), root.getHeight()).contains(rect));
        float x = rect.exactCenterX(), y = rect.exactCenterY();
        long time = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
