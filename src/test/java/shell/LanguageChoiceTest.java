package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixravel.language.LanguageActivity;
import com.jasmisbahrain.android.R;
import com.ixravel.onboarding.views.OnboardingActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import testing.TestBackend;

/** Choosing English on the language screen switches the app's language and moves on to onboarding. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {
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
    public void choosingEnglishSwitchesLanguageAndOpensOnboardingInEnglish() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("forceLocation", false);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        // The app starts in Arabic
        assertTrue(AppHelper.getInstance().isArabic());

        activity.findViewById(R.id.english).performClick();
        activity.findViewById(R.id.proceed).performClick();

        assertTrue(AppHelper.getInstance().isEnglish());
        assertTrue(AppSessionStore.getInstance().preferences.getBoolean("Language", false));
        Intent next = ShellTesting.nextScreen(5);
        assertEquals(OnboardingActivity.class, ShellTesting.screenOf(next));
        // The next screen speaks English
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        assertEquals(onboarding.getString(R.string.continue_title_en),
                ((TextView) onboarding.findViewById(R.id.proceed)).getText().toString());
    }
}
