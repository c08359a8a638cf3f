package app.perf;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * The one holder that every PerfLogger shares, created on first use.
 */
public final class PerfLogHolder {
    public static PerfLogHolder instance;

    public PerfLogHolder(int mode) {
    }

    /**
     * A calendar item style that MenuItemDao2's calendar role keeps: the context with the style
     * resource applied (material's own item style class is not public).
     */
    public static Context createStyle(int styleResId, Context context) {
        return new ContextThemeWrapper(context, styleResId);
    }
}
