package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

/** Fragment transition helpers. */
public abstract class y1_2 {

    /** The view's bounds on screen, written into rect. */
    public static void g(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
