/*
 * Passes modifier changes on the menu item screen to the presenter, then refreshes the screen. A
 * quantity change calls adjustModifierQuantity and a toggle calls toggleModifier. Both then
 * rebuild the size options for the stored menu item, clear the fragment's isLoaded flag and notify
 * the modifier adapter. The fragment's presenter must already be assigned, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.menuitem;

import androidx.recyclerview.widget.RecyclerView;

import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import menu.ModifierChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierSelectionListener implements ModifierChangeListener {
    public final MenuItemFragment fragment;
    /**
     * The item whose sizes are rebuilt after each change; fixed at construction.
     */
    public final MenuItem menuItem;

    public ModifierSelectionListener(MenuItemFragment menuItemFragment, MenuItem menuItem) {
        this.fragment = menuItemFragment;
        this.menuItem = menuItem;
    }

    @Override // menu.ModifierChangeListener
    public final void onModifierQuantityChanged(int groupPosition, int itemPosition, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean increase) {
        Intrinsics.checkNotNullParameter(modifierGroup, "modifierGroup");
        Intrinsics.checkNotNullParameter(modifierItem, "modifierItem");
        MenuItemFragment menuItemFragment = this.fragment;
        MenuContract menuContract = menuItemFragment.menuPresenter;
        if (menuContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
            throw null;
        }
        ((MenuPresenter) menuContract).adjustModifierQuantity(groupPosition, itemPosition, modifierGroup, modifierItem, increase);
        menuItemFragment.setupSizes(this.menuItem);
        // isLoaded is cleared on every modifier change, after setupSizes.
        menuItemFragment.isLoaded = false;
        RecyclerView.Adapter adapter = menuItemFragment.modifierAdapter;
        // Only the changed group's row is redrawn, and a null adapter fails checkNotNull with a
        // NullPointerException.
        Intrinsics.checkNotNull(adapter);
        adapter.notifyItemChanged(groupPosition);
    }

    @Override // menu.ModifierChangeListener
    public final void onModifierToggled(int groupPosition, int itemPosition, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean selected) {
        Intrinsics.checkNotNullParameter(modifierGroup, "modifierGroup");
        Intrinsics.checkNotNullParameter(modifierItem, "modifierItem");
        MenuItemFragment menuItemFragment = this.fragment;
        MenuContract menuContract = menuItemFragment.menuPresenter;
        if (menuContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
            throw null;
        }
        ((MenuPresenter) menuContract).toggleModifier(groupPosition, itemPosition, modifierGroup, modifierItem, selected);
        menuItemFragment.setupSizes(this.menuItem);
        menuItemFragment.isLoaded = false;
        RecyclerView.Adapter adapter = menuItemFragment.modifierAdapter;
        // Unlike the quantity path, a null adapter is skipped here, and the whole list is
        // refreshed rather than only groupPosition.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
