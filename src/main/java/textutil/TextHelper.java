package textutil;

import android.widget.TextView;

import translation.Translations;

/**
 * Text helpers for screens: a translated label (as translation.Translations) and a builder started
 * from three parts.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static void setTranslatedText(String key, String defaultText, TextView view) {
        Translations.setTranslatedText(key, defaultText, view);
    }

    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
