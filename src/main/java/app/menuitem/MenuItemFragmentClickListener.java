/*
 * A click listener for the menu item fragment's two quantity buttons. Index 0 asks the presenter
 * to change the quantity with false, and any other index with true. The fragment's menuPresenter
 * must already be assigned.
 */
package app.menuitem;

import android.view.View;

import com.ixravel.menu.views.MenuItemFragment;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final MenuItemFragment fragment;

    public MenuItemFragmentClickListener(MenuItemFragment menuItemFragment, int index) {
        this.index = index;
        this.fragment = menuItemFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        MenuItemFragment menuItemFragment = this.fragment;
        switch (index) {
            case 0:
                int stable = MenuItemFragment.stable;
                Intrinsics.checkNotNullParameter(menuItemFragment, "this$0");
                MenuContract menuContract = menuItemFragment.menuPresenter;
                // menuPresenter is set after construction. Clicking before it is assigned throws
                // UninitializedPropertyAccessException instead of changing the quantity.
                if (menuContract == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
                ((MenuPresenter) menuContract).changeQuantity(false);
                return;
            default:
                int stable2 = MenuItemFragment.stable;
                Intrinsics.checkNotNullParameter(menuItemFragment, "this$0");
                MenuContract menuContract2 = menuItemFragment.menuPresenter;
                if (menuContract2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
                ((MenuPresenter) menuContract2).changeQuantity(true);
                return;
        }
    }
}
