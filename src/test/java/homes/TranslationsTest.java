package homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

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

    /** A translation key as the code passes it: the first argument of a lookup or text setter. */
    private static final Pattern KEY = Pattern.compile("(?:(?<!\"\\.)\\b(?:translate|translateWithDefault|getTranslation"
            + "|getTranslationOrDefault|translateOrDefault|getTranslations|setTranslatedText|translateText|translateButton"
            + "|setLabelText|setTextWithDefault|setTranslatedTextWithDefault|applyTranslation|applyButtonText"
            + "|applyButtonTranslation|setButtonText|setTranslatedButton|setTranslatedButtonText|setTranslation"
            + "|showTranslatedError)|(?:Translations|ViewInflater)\\.(?:setText|applyText|showToast|resolve)|h_2\\.u)"
            + "\\(\\s*(?:[\\w.()!]+\\s*\\?\\s*\"([a-z0-9_]+)\"\\s*:\\s*)?\"([a-z0-9_]+)\""
            + "|\"([a-z0-9_]+)\"\\.setTranslatedText\\(|android:label=\"([^\"]+)\"");

    @Test
    public void everyKeyTheCodeReadsHasItsTextsInTheBackendAndTheBundledFallback() throws IOException {
        // The keys in the built sources and in the navigation graphs (a label is its title's key)
        Set<String> keys = new TreeSet<>();
        try (Stream<Path> lists = Files.list(Paths.get("build/files"));
             Stream<Path> graphs = Files.list(Paths.get("src/main/res/xml"))) {
            Stream.concat(lists.flatMap(TranslationsTest::lines).map(f -> Paths.get("src/main/java", f)), graphs)
                    .filter(Files::exists).forEach(file -> {
                        Matcher m = KEY.matcher(read(file));
                        while (m.find()) {
                            for (int g = 1; g <= 4; g++) if (m.group(g) != null) keys.add(m.group(g));
                        }
                    });
        }
        JsonObject backend = JsonParser.parseString(read(Paths.get("stubs/backend/data/translations.json")))
                .getAsJsonObject().getAsJsonObject("shellSharedTranslations");
        JsonObject bundled = JsonParser.parseString(read(Paths.get("src/main/assets/translations.json"))).getAsJsonObject();
        assertTrue(keys.size() > 500);
        for (String key : keys) {
            for (JsonObject table : new JsonObject[]{backend, bundled}) {
                assertTrue(key + " has no texts", table.has(key)
                        && !table.getAsJsonObject(key).get("en_US").getAsString().isEmpty()
                        && !table.getAsJsonObject(key).get("ar_SA").getAsString().isEmpty());
            }
        }
        assertEquals(backend.keySet(), bundled.keySet());
    }

    private static Stream<String> lines(Path list) {
        return Stream.of(read(list).split("\n")).map(String::trim).filter(l -> !l.isEmpty());
    }

    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
