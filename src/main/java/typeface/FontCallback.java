package typeface;

import android.graphics.Typeface;

/**
 * Told when a font has been loaded.
 */
public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
