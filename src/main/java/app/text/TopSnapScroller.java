/*
 * Smooth scroller that stops with the target at the start edge and takes its speed from the list's
 * total vertical scroll range.
 */
package app.text;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class TopSnapScroller extends LinearSmoothScroller {
    public final int snapPreference;
    public final RecyclerView recyclerView;

    public TopSnapScroller(RecyclerView recyclerView, Context context) {
        super(context);
        // The target aligns with the top or left edge.
        this.snapPreference = SNAP_TO_START;
        this.recyclerView = recyclerView;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel, so crossing the whole range takes about 1500 ms; a
        // 3000-pixel range gives 0.5 ms per pixel. A range of 0 yields infinity, since this is
        // float division.
        return 1500.0f / this.recyclerView.computeVerticalScrollRange();
    }

    @Override
    public final int getHorizontalSnapPreference() {
        // Both axes use the same start-edge preference.
        return this.snapPreference;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return this.snapPreference;
    }
}
