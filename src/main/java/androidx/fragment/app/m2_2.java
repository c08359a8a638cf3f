package androidx.fragment.app;

import android.view.ViewGroup;

/** Runs the special effects of the fragment views in one container (a). */
public abstract class m2_2 {
    public final ViewGroup a;

    protected m2_2(ViewGroup container) {
        this.a = container;
    }
}
