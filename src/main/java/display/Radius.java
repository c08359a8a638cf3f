package display;

import android.content.Context;

/**
 * Corner radius of the app's rounded views, in pixels for the screen density of the activity that
 * created it (BaseActivity creates one for each screen).
 */
public final class Radius {
    public static float corner;

    public Radius(Context context) {
        corner = 8 * context.getResources().getDisplayMetrics().density;
    }
}
