/*
 * Reports how far a ScrollView, ListView or RecyclerView is scrolled, for the sliding panel's
 * scrollable-view hook. The overridden hook delegates to computeScrollDistance. That method picks
 * a branch by view type. It returns either the offset already scrolled from the top or the
 * distance still left below the visible area. Any other view type, a null view, an empty list or a
 * list without an adapter gives 0.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class ScrollDistanceCalculator extends ScrollableViewHelper {
    @Override
    public int getScrollableViewScrollPosition(View view, boolean fromTop) {
        return computeScrollDistance(view, fromTop);
    }

    // Scroll offset from the top when fromTop is set, otherwise the distance still left to the bottom
    public int computeScrollDistance(View view, boolean fromTop) {
        int bottom;
        int visibleBottom;
        if (view == null) {
            return 0;
        }
        if (view instanceof ScrollView) {
            if (fromTop) {
                return view.getScrollY();
            }
            ScrollView scrollView = (ScrollView) view;
            // Content ends at the bottom of the single child; e.g. child bottom 2000, height 800
            // and scrollY 500 leave 2000 - 1300 = 700 px below.
            bottom = scrollView.getChildAt(0).getBottom();
            int height = scrollView.getHeight();
            visibleBottom = scrollView.getScrollY() + height;
        } else if (view instanceof ListView && ((ListView) view).getChildCount() > 0) {
            ListView listView = (ListView) view;
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) {
                return 0;
            }
            if (fromTop) {
                View firstChild = listView.getChildAt(0);
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                // Estimates the offset by assuming every row has the first visible row's height:
                // height 100, first visible position 3 and top -40 give 300 + 40 = 340.
                return (firstChild.getHeight() * firstVisiblePosition) - firstChild.getTop();
            }
            View lastChild = listView.getChildAt(listView.getChildCount() - 1);
            // Adds the height of the rows after the last visible one, again assuming equal
            // heights: 10 items, last visible position 6 and height 100 add 300 to the last
            // child's bottom.
            bottom = lastChild.getHeight() * ((adapter.getCount() - listView.getLastVisiblePosition()) - 1) + lastChild.getBottom();
            visibleBottom = listView.getBottom();
        } else {
            if (!(view instanceof RecyclerView) || ((RecyclerView) view).getChildCount() <= 0) {
                return 0;
            }
            RecyclerView recyclerView = (RecyclerView) view;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (recyclerView.getAdapter() == null) {
                return 0;
            }
            if (fromTop) {
                View firstChild = recyclerView.getChildAt(0);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(firstChild);
                // Uses -1 as the position when no holder is found for the child.
                int layoutPosition = holder != null ? holder.getLayoutPosition() : -1;
                // Calling getClass throws NullPointerException here when no layout manager is set,
                // before any measurement is read.
                layoutManager.getClass();
                return (layoutManager.getDecoratedMeasuredHeight(firstChild) * layoutPosition) - layoutManager.getDecoratedTop(firstChild);
            }
            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            int itemCount = (recyclerView.getAdapter().getItemCount() - recyclerView.getChildLayoutPosition(lastChild)) - 1;
            layoutManager.getClass();
            bottom = (layoutManager.getDecoratedMeasuredHeight(lastChild) * itemCount) + layoutManager.getDecoratedBottom(lastChild);
            visibleBottom = recyclerView.getBottom();
        }
        return bottom - visibleBottom;
    }
}
