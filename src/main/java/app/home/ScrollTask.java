/*
 * Scrolls the menu list and selects the matching tab for a position. It does this at once, or, in
 * mode 0, by posting a copy with mode 1 to the main thread 250 ms later.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixravel.newmenu.views.NewMenuFragment;

import app.binding.DashboardBinding;

public final class ScrollTask implements Runnable {


    public ScrollTask(final int position, final int mode, final NewMenuFragment fragment) {

        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    public final int mode;
    public final NewMenuFragment fragment;
    public final int position;


        @Override
        public final void run() {
        int mode = this.mode;
        int position = this.position;
        NewMenuFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                new Handler(Looper.getMainLooper()).postDelayed(new ScrollTask(position, 1, fragment), 250L);
                return;
            }
            // Any mode other than 0 lands here. The list is scrolled, through
            // ScrollToOffsetFunction mode 2, only when its layout manager is a
            // LinearLayoutManager, but the tab at the same position is selected regardless. The
            // one position thus serves both as a list index for the scroll helper and as a tab
            // index.
            default: {
                DashboardBinding binding = fragment.binding;
                RecyclerView.LayoutManager layoutManager = binding.menuRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    LinearLayoutManager manager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager)
                            ? null : layoutManager);
                    ScrollToOffsetFunction action = new ScrollToOffsetFunction(position, 2, fragment);
                    if (manager != null) {
                        action.invoke(manager);
                    }
                }
                DashboardBinding tabsBinding = fragment.binding;
                TabLayout layout = tabsBinding.tabsLayout;
                layout.selectTab(layout.getTabAt(position), true);
                return;
            }
        }

    }


}
