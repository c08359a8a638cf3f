package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.ViewParent;

/** The default special effects of a container. */
public class m_2 extends m2_2 {

    public m_2(ViewGroup container) {
        super(container);
    }

    /** Applies an operation's container change to its view. */
    public static void m(k2_2 operation) {
        if (operation.finalState == k2_2.REMOVED) {
            ViewParent parent = operation.view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(operation.view);
            }
        } else {
            operation.view.setVisibility(operation.finalState);
        }
    }
}
