package app.locale;

/**
 * One locale: its name and a keyed translation lookup.
 */
public interface LocaleEntry {
    String getName();

    String translate(Enum enumR, String str);
}
