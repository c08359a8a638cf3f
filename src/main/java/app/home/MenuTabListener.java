/*
 * Tab listener for a NewMenuFragment's category tabs. On a selection or reselection, it ignores
 * the event while sharingEnabled is set, when the tab is null, or when the tab already matches the
 * fragment's selected category. Otherwise it calls selectTab, scrolls the menu RecyclerView
 * through a ScrollToOffsetFunction, and strips the scroll listeners from that list. The two
 * handlers differ only in the second argument given to ScrollToOffsetFunction: 1 on selection, 0
 * on reselection. Unselection does nothing.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ixravel.newmenu.views.NewMenuFragment;
import app.binding.DashboardBinding;

import java.util.ArrayList;

/**
 * Scrolls the menu list to the category of the chosen tab.
 */
public final class MenuTabListener implements TabLayout.OnTabSelectedListener {
    public final NewMenuFragment fragment;

    public MenuTabListener(NewMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (fragment.sharingEnabled) return;
        if (tab == null) return;
        int position = tab.getPosition();
        // Comparing with the fragment's own selected position means that an event for the category
        // already shown does nothing.
        if (position == fragment.getSelectedMenuCategoryPosition()) return;
        fragment.selectTab(position);

        DashboardBinding binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.LayoutManager manager = binding.menuRecyclerView.getLayoutManager();
        if (manager != null) {
            // Scrolling is attempted only with a LinearLayoutManager; any other manager, or none,
            // skips the scroll without error.
            LinearLayoutManager layoutManager = (LinearLayoutManager) (!(manager instanceof LinearLayoutManager) ? null : manager);
            ScrollToOffsetFunction scroll = new ScrollToOffsetFunction(position, 1, fragment);
            if (layoutManager != null) {
                scroll.invoke(layoutManager);
            }
        }

        DashboardBinding binding2 = fragment.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fragment's scrollListener is removed first, then clearOnScrollListeners drops every
        // remaining listener, so after a tab pick the list has no scroll listeners until some are
        // added again.
        binding2.menuRecyclerView.removeOnScrollListener(fragment.scrollListener);
        DashboardBinding binding3 = fragment.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.menuRecyclerView.clearOnScrollListeners();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        if (fragment.sharingEnabled) return;
        if (tab == null) return;
        int position = tab.getPosition();
        // These are the same checks as in onTabSelected, so reselecting the current category is
        // ignored as well.
        if (position == fragment.getSelectedMenuCategoryPosition()) return;
        fragment.selectTab(position);

        DashboardBinding binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.LayoutManager manager = binding.menuRecyclerView.getLayoutManager();
        if (manager != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) (!(manager instanceof LinearLayoutManager) ? null : manager);
            // The 0 passed here, instead of 1, is the only difference from the selection path.
            ScrollToOffsetFunction scroll = new ScrollToOffsetFunction(position, 0, fragment);
            if (layoutManager != null) {
                scroll.invoke(layoutManager);
            }
        }

        DashboardBinding binding2 = fragment.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.menuRecyclerView.removeOnScrollListener(fragment.scrollListener);
        DashboardBinding binding3 = fragment.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.menuRecyclerView.clearOnScrollListeners();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
