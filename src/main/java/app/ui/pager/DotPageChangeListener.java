/*
 * Restores a dot's width to the indicator's standard dot size and then lets the indicator update
 * that dot. Kind 0 works on the IndicatorBase it was given. Any other kind treats the same object
 * as a StrokeDotsIndicator.
 */
package app.ui.pager;

import android.view.View;

import app.ui.indicator.PageChangeHelper;

import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

// Page-change listener that resets a dot of a DotsIndicator (kind 0) or,
// for any other kind, of a StrokeDotsIndicator
public final class DotPageChangeListener extends PageChangeHelper {

    public final int kind;
    public final IndicatorBase indicator;

    public DotPageChangeListener(IndicatorBase indicator, int kind) {
        super();
        this.kind = kind;
        this.indicator = indicator;
        // Both inherited positions start at -1, below any valid dot index.
        lastPosition = -1;
        lastSelectedPosition = -1;
    }

    @Override
    public void resetDot(int position) {

        switch (kind) {
            case 0: {
                // The served DotsIndicator (4.2) is not an IndicatorBase; the base has the same members.
                IndicatorBase indicator = this.indicator;
                // Position must lie within the dots list, or get throws IndexOutOfBoundsException.
                Object dot = indicator.dots.get(position);
                View activeDot = (View) dot;
                // The float size is truncated, so 16.8 becomes a width of 16.
                int dotSize = (int) indicator.getDotsSize();
                activeDot.getLayoutParams().width = dotSize;
                // The width change on the layout params takes effect only after this new layout
                // pass.
                activeDot.requestLayout();
                indicator.updateDot(position);
                return;
            }
            default: {
                // Any kind other than 0 requires the indicator to be a StrokeDotsIndicator;
                // otherwise this cast throws ClassCastException.
                StrokeDotsIndicator indicator = (StrokeDotsIndicator) this.indicator;
                Object dot = indicator.dots.get(position);
                View activeDot = (View) dot;
                int dotSize = (int) indicator.getDotsSize();
                activeDot.getLayoutParams().width = dotSize;
                activeDot.requestLayout();
                indicator.updateDot(position);
                return;
            }
        }
    }
}
