/*
 * A ViewBinding whose root is cast according to layoutType: 0 gives a FrameLayout, 1 a
 * ConstraintLayout, and any other value a ShimmerFrameLayout, with a background view stored
 * alongside.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerRootBinding implements ViewBinding {
    // Selects which of the merged layouts this binding wraps.
    public final int layoutType;
    public final ViewGroup rootView;
    public final View background;

    /**
     * The argument order is type, background, then root, unlike the other bindings. The type must
     * match the root's class, or getRoot throws ClassCastException.
     */
    public ShimmerRootBinding(int layoutType, View background, ViewGroup rootView) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.background = background;
    }

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        ViewGroup rootView = this.rootView;
        switch (layoutType) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ShimmerFrameLayout) rootView;
        }
    }
}
