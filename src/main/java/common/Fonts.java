package common;

import android.graphics.Typeface;

/**
 * The app's typefaces, loaded once by BaseApplication.
 */
public final class Fonts {
    public static Fonts instance;

    public Typeface light;
    public Typeface regular;
    public Typeface bold;
    public Typeface semiBold;
    public Typeface black;

    public static Fonts getInstance() {
        return instance;
    }

    // The typefaces as the screens ask for them; null until BaseApplication has loaded them.
    public static Typeface getRegularTypeface() {
        return instance == null ? null : instance.regular;
    }

    public static Typeface getLightTypeface() {
        return instance == null ? null : instance.light;
    }

    public static Typeface getBoldTypeface() {
        return instance == null ? null : instance.bold;
    }
}
