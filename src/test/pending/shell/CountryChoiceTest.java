package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixravel.country.SupportedCountry;
import com.ixravel.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.cart.AppSessionStore;
import backend.Backend;
import config.HeaderConfig;
import testing.TestBackend;

/**
 * Choosing another country (what CountriesFragment.onYes stores: the country, its application and
 * concept keys) makes the app load that country's settings from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryChoiceTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
        TestBackend.get();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    @Test
    public void saudiChoiceLoadsSaudiSettings() throws Exception {
        SplashActivity host = Robolectric.buildActivity(SplashActivity.class).get();
        List<?> countries = AppSessionStore.loadSupportedCountries(host);
        SupportedCountry saudi = null;
        for (Object c : countries) {
            if (((SupportedCountry) c).applicationKey.equals("jasmis-sa")) saudi = (SupportedCountry) c;
        }
        assertNotNull(saudi);
        AppSessionStore.getInstance().setCountry(saudi);
        AppSessionStore.getInstance().preferences.edit()
                .putString("Application_Key", saudi.applicationKey)
                .putString("Concept_Key", saudi.applicationConcept).commit();
        HeaderConfig.setAppKey(RuntimeEnvironment.getApplication(), saudi.applicationKey);
        ShellTesting.allowSplashPermissions();

        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().getApplication() != null
                && AppSessionStore.getInstance().getApplication().getAttributes().getKey().equals("jasmis-sa"), 20));

        String askedFor = null;
        synchronized (TestBackend.get().received) {
            for (Backend.Request r : TestBackend.get().received) {
                if (r.path.equals("/applications")) askedFor = r.headers.get("solo-app");
            }
        }
        assertEquals("jasmis-sa", askedFor);
        assertEquals("jasmis-sa-concept", AppSessionStore.getInstance().getConcept().getKey());
    }
}
