// Stand-in for Material's bottom sheet window-insets internals (obfuscated names the code keeps), not reachable in material 1.2.1.
package e9;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet's insets listener state: whether gesture insets apply (a) and its behavior (b). */
public final class a_2 {
    public boolean a;
    public Behavior b;

    /** The behavior's inset settings: padding/margins that follow the system bars. */
    public static class Behavior extends BottomSheetBehavior<View> {
        public boolean A, B, C, L, M, Q;
        public int T, U, x;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Applies the new peek height after an insets change. */
        public void T() {
        }
    }
}
