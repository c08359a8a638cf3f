package homes;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import config.ApiConfig;
import translation.Translations;

/** Texts come from the backend's translation table in the app's language, else the default. */
@RunWith(testing.AppTestRunner.class)
public class TranslationsTest {
    @After
    public void reset() {
        // The session singletons are static: leave none of this test's behind.
        AppSessionStore.instance = null;
        AppHelper.instance = new AppHelper();
    }

    @Before
    public void session() {
        AppSessionStore store = new AppSessionStore();
        store.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", 0);
        AppSessionStore.instance = store;
        Translations.putString(store.preferences, "Translations",
                "{\"close\":{\"en_US\":\"Close\",\"ar_SA\":\"\u0625\u063a\u0644\u0627\u0642\",\"fr\":\"Fermer\"}}");
    }

    @Test
    public void showsTheTranslationForTheLanguage() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        AppHelper.getInstance().setLanguage("fr");
        Translations.setTranslatedText("close", "X", view);
        assertEquals("Fermer", view.getText().toString());

        AppHelper.getInstance().setLanguage("ar");
        Translations.setLabelText("close", "X", view);
        assertEquals("\u0625\u063a\u0644\u0627\u0642", view.getText().toString());
        assertEquals("ar-sa", AppHelper.getInstance().getLocaleTag());

        // A key the table lacks shows the default.
        Translations.setTranslatedText("missing_key", "Fallback", view);
        assertEquals("Fallback", view.getText().toString());
    }

    @Test
    public void requestsGoToTheBackendUrlSetting() {
        String before = System.getProperty("backend.url");
        try {
            System.setProperty("backend.url", "http://127.0.0.1:9999");
            assertEquals("http://127.0.0.1:9999/", ApiConfig.getBaseUrl());
            System.clearProperty("backend.url");
            assertEquals("http://127.0.0.1:8765/", ApiConfig.getBaseUrl());
        } finally {
            // Other tests in this run reach the stand-in through the property: put it back.
            if (before == null) {
                System.clearProperty("backend.url");
            } else {
                System.setProperty("backend.url", before);
            }
        }
    }
}
