/*
 * Reports a pager's page count and current position through PagerInfoSource. Kind 0 treats pager
 * as a ViewPager, and any other kind as a ViewPager2. The kind given at construction must match
 * the pager's real class, or the casts in both methods throw ClassCastException.
 */
package app.ui.pager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

// Reads the page count and current position from a ViewPager (kind 0)
// or, for any other kind, from a ViewPager2.
public final class PagerInfo implements PagerInfoSource {
    public final int kind;
    public final IndicatorBase owner;
    public final ViewGroup pager;
    public Object tag;

    public PagerInfo(IndicatorBase owner, ViewGroup pager, int kind) {

        this.kind = kind;
        this.owner = owner;
        this.pager = pager;
    }

    @Override
    public int getCount() {

        switch (kind) {
            case 0: {
                PagerAdapter adapter = ((ViewPager) pager).getAdapter();
                // A pager with no adapter yet reports 0 pages rather than failing.
                return adapter != null ? adapter.getCount() : 0;
            }
            default: {
                RecyclerView.Adapter adapter = ((ViewPager2) pager).getAdapter();
                // A ViewPager2 counts its RecyclerView adapter's items, which is also 0 when no
                // adapter is set.
                return adapter != null ? adapter.getItemCount() : 0;
            }
        }
    }

    @Override
    public int getCurrentPosition() {

        switch (kind) {
            case 0: {
                // getCurrentItem returns the ViewPager's own index even when getCount is 0.
                return ((ViewPager) pager).getCurrentItem();
            }
            default: {
                return ((ViewPager2) pager).getCurrentItem();
            }
        }
    }
}
