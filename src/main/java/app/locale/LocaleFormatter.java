/*
 * Builds one LocaleRegistry when the class loads. It fills the registry from LocaleData.locales,
 * keyed by name, and logs every key each locale cannot translate. formatForLocale resolves a key
 * against the locale matched from a string, and format resolves it against the registry's default
 * locale.
 */
package app.locale;

import android.util.Log;

import app.format.ObjectPrinter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.localedata.LocaleData;

public abstract class LocaleFormatter {
    public static final LocaleRegistry REGISTRY;

    static {
        Object companion = LocaleRegistry.Companion;
        ArrayList locales = LocaleData.locales;
        LocaleRegistry localeRegistry = new LocaleRegistry();
        // An insertion-ordered map keeps the locales in the order LocaleData lists them.
        localeRegistry.locales = new LinkedHashMap<>();
        localeRegistry.keyClass = LocaleKey.class;
        for (LocaleEntry entry : (ArrayList<LocaleEntry>) locales) {
            String name = entry.getName();
            // A null or repeated name throws inside the static initializer, so class
            // initialization fails and every later use of this class fails too.
            if (name == null) {
                throw new RuntimeException("Null localeName");
            }
            LinkedHashMap registered = localeRegistry.locales;
            if (registered.containsKey(name)) {
                String message = ObjectPrinter.concat("Locale ", name, " already added");
                throw new RuntimeException(message);
            }
            registered.put(name, entry);
            LocaleEntry added = (LocaleEntry) registered.get(name);
            // Log every key this locale has no translation for.
            ArrayList missing = new ArrayList<>();
            for (Enum key : (Enum[]) localeRegistry.keyClass.getEnumConstants()) {
                String label = "[" + name + "," + key + "]";
                // translate is probed with a null fallback, and a null result counts as missing;
                // for a locale "en" and key X, the logged line is "Missing [en,X]".
                if (added.translate(key, null) == null) {
                    missing.add("Missing " + label);
                }
            }
            for (String message : (ArrayList<String>) missing) {
                Log.i("a", message);
            }
        }
        // This runs only after every locale is registered, so the default is chosen from the
        // complete set.
        localeRegistry.setDefaultLocale(null);
        REGISTRY = localeRegistry;
    }

    public static String formatForLocale(LocaleKey localeKey, String str) {
        LocaleRegistry localeRegistry = REGISTRY;
        return localeRegistry.resolve(localeKey, localeRegistry.matchLocale(str));
    }

    public static String format(LocaleKey localeKey) {
        LocaleRegistry localeRegistry = REGISTRY;
        return localeRegistry.resolve(localeKey, localeRegistry.defaultLocale);
    }
}
