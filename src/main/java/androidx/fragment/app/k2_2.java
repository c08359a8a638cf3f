package androidx.fragment.app;

import android.view.View;

/** A fragment view's pending container change: the visibility its view ends with, or REMOVED. */
public class k2_2 {
    public static final int REMOVED = -1;

    public final View view;
    public final int finalState;

    public k2_2(View view, int finalState) {
        this.view = view;
        this.finalState = finalState;
    }
}
