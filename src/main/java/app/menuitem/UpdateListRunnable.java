/*
 * Refreshes one group of the combo components list with a new item list, then reprices the item.
 * It does nothing if the fragment has no components adapter. Unlike UpdateItemsRunnable it does
 * not touch child adapters or the selected index.
 */
package app.menuitem;

import app.menu.combo.ComboAdapter;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

import com.ixravel.menu.views.MenuItemFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateListRunnable implements Runnable {
    public final MenuItemFragment fragment;
    public final int position;
    public final List items;
    public final int index;

    public UpdateListRunnable(MenuItemFragment menuItemFragment, int position, List items, int index) {
        this.fragment = menuItemFragment;
        this.position = position;
        this.items = items;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MenuItemFragment menuItemFragment = this.fragment;
        ComboAdapter comboAdapter = menuItemFragment.componentsAdapter;
        if (comboAdapter != null) {
            Intrinsics.checkNotNull(comboAdapter);
            // position names the group, and index is passed through unchanged as the third
            // argument.
            comboAdapter.refreshGroups(this.items, this.position, this.index);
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
                // Repricing follows the refresh and uses the presenter's current selectedItem; an
                // unassigned presenter throws UninitializedPropertyAccessException instead.
                menuPresenter.calculateItemPrice(-1, ((MenuPresenter) menuContract).selectedItem);
            }
        }
    }
}
