package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.ixravel.main.MainActivity;
import com.jasmisbahrain.android.R;
import com.ixravel.onboarding.views.OnboardingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppSessionStore;
import testing.TestBackend;

/** The onboarding pages move on with "continue"; the last one marks onboarding done and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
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

    @Test
    public void pagesMoveOnThenMainScreenOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());

        activity.findViewById(R.id.proceed).performClick();
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(!AppSessionStore.getInstance().isOnboardingDone());

        activity.findViewById(R.id.proceed).performClick();
        assertTrue(AppSessionStore.getInstance().isOnboardingDone());
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(MainActivity.class, ShellTesting.screenOf(next));
        assertTrue(next.getBooleanExtra("home", false));
    }
}
