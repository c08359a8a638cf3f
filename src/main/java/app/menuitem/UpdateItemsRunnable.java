/*
 * Puts a new item list into one group of the combo components list and reprices the item. If the
 * fragment has a components adapter, index2 becomes its selected index. When a child adapter
 * exists for position, its items are replaced and two rows are redrawn. The combo adapter then
 * refreshes its groups and the presenter recalculates the price. With no components adapter
 * nothing happens.
 */
package app.menuitem;

import app.menu.combo.ComboAdapter;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

import com.ixravel.menu.adapters.ComponentItemsAdapter;
import com.ixravel.menu.views.MenuItemFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateItemsRunnable implements Runnable {
    public final MenuItemFragment fragment;
    public final int position;
    public final List items;
    /**
     * index and index2 are two rows of the child list: index is only redrawn, while index2 is also
     * stored as the combo adapter's selectedIndex.
     */
    public final int index;
    public final int index2;

    public UpdateItemsRunnable(MenuItemFragment menuItemFragment, int position, List items, int index, int index2) {
        this.fragment = menuItemFragment;
        this.position = position;
        this.items = items;
        this.index = index;
        this.index2 = index2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MenuItemFragment menuItemFragment = this.fragment;
        ComboAdapter comboAdapter = menuItemFragment.componentsAdapter;
        if (comboAdapter != null) {
            Intrinsics.checkNotNull(comboAdapter);
            int selectedIndex = this.index2;
            comboAdapter.selectedIndex = selectedIndex;
            HashMap hashMap = comboAdapter.childAdapters;
            int position = this.position;
            // Only a group whose child adapter already exists is updated directly. For example,
            // position 3 with no entry in childAdapters skips the redraw but still refreshes
            // groups and price.
            if (hashMap.containsKey(Integer.valueOf(position))) {
                ComponentItemsAdapter componentItemsAdapter = (ComponentItemsAdapter) hashMap.get(Integer.valueOf(position));
                // items must be an ArrayList, or this cast throws ClassCastException; the adapter
                // then holds the same list object, not a copy.
                componentItemsAdapter.items = (java.util.ArrayList) this.items;
                componentItemsAdapter.notifyItemChanged(this.index);
                // For example, index 1 and index2 4 redraw rows 1 and 4; when the two are equal,
                // that row is redrawn twice.
                componentItemsAdapter.notifyItemChanged(selectedIndex);
            }
            comboAdapter.refreshGroups(this.items, position, selectedIndex);
            MenuContract menuContract = menuItemFragment.menuPresenter;
            if (menuContract == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                throw null;
            }
            MenuPresenter menuPresenter = (MenuPresenter) menuContract;
            if (menuPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                throw null;
            } else {
                // The price is recalculated after the group refresh, using the presenter's current
                // selectedItem.
                menuPresenter.calculateItemPrice(-1, ((MenuPresenter) menuContract).selectedItem);
            }
        }
    }
}
