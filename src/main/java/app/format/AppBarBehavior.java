package app.format;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The scrolling part of an app bar behaviour that DispatchTask type 13 drives during a fling
 * (material's own HeaderBehavior keeps these members package-private): the fling's scroller, the
 * offset step, and what happens when the fling ends.
 */
public abstract class AppBarBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public abstract void applyOffset(CoordinatorLayout parent, View header, int offset);

    /** Settles the bar on the nearest child edge once the fling has ended. */
    public abstract void snapToChildIfNeeded(CoordinatorLayout parent, AppBarLayout layout);

    /** The bar lifts when the scrolling child can still scroll up. */
    public static boolean shouldLift(View scrollingChild) {
        return scrollingChild != null && (scrollingChild.canScrollVertically(-1) || scrollingChild.getScrollY() > 0);
    }

    /** The first child of the parent whose behaviour scrolls under the app bar. */
    public static View findFirstScrollingChild(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() instanceof AppBarLayout.ScrollingViewBehavior) {
                return child;
            }
        }
        return null;
    }
}
