/*
 * Reports how far a NestedScrollView can scroll. When z is true it gives the distance already
 * scrolled from the top; otherwise it gives the content left below the viewport. Any other view
 * reports 0.
 */
package app.text;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.bottomsheet.ScrollDistanceCalculator;

public final class ScrollDistanceHelper extends ScrollDistanceCalculator {
    @Override
    public final int computeScrollDistance(View view, boolean z) {
        if (view instanceof NestedScrollView) {
            if (z) {
                return view.getScrollY();
            }
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            // For example, a child bottom of 2000, a height of 800 and a scrollY of 500 leave 2000
            // - (800 + 500) = 700 pixels below.
            return nestedScrollView.getChildAt(0).getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
        }
        return 0;
    }
}
