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
}
