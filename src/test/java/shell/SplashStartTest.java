package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixravel.base.BaseApplication;
import com.ixravel.language.LanguageActivity;
import com.ixravel.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import backend.Backend;
import testing.TestBackend;

/**
 * The app starts from its manifest (BaseApplication, then the launcher activity) and the splash,
 * with the stand-in's application settings and translations, routes a new user to the language
 * choice (the seeded concept has two languages).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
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
    public void splashLoadsSettingsAndOpensLanguageChoice() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        ShellTesting.allowSplashPermissions();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class, ShellTesting.screenOf(launch));

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = ShellTesting.nextScreen(20);

        assertNotNull("the splash opened no screen", next);
        assertEquals(LanguageActivity.class, ShellTesting.screenOf(next));
        boolean askedSettings = false;
        synchronized (TestBackend.get().received) {
            for (Backend.Request r : TestBackend.get().received) askedSettings |= r.path.equals("/applications");
        }
        assertTrue(askedSettings);
        // The stand-in's application and translations are what the app now holds
        assertEquals("jasmis-bh", AppSessionStore.getInstance().getApplication().getAttributes().getKey());
        String translations = AppSessionStore.getInstance().preferences.getString("Translations", "");
        assertTrue(translations.contains("explore_our_menu_title"));
    }

    /** The stand-in's Saudi application has one concept language, "ar-sa": the app's language is its short code. */
    @Test
    public void aConceptOfOneRegionalLanguageSetsItsShortCode() throws Exception {
        config.HeaderConfig.instance.appName = "jasmis-sa";
        ShellTesting.allowSplashPermissions();
        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().preferences.getBoolean("Language", false), 20));
        assertEquals("ar", AppHelper.getInstance().getLanguage());
    }
}
