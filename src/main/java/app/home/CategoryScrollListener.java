package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * The categories page's list (kind 1): as it scrolls, the tab of the first category shown is
 * selected.
 */
public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final NewMenuFragment fragment;
    public final int kind;

    public CategoryScrollListener(NewMenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position == fragment.getTabLastPosition()) return;
        fragment.setTabLastPosition(position);
        TabLayout.Tab tab = fragment.binding.tabsLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
