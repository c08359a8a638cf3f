/*
 * Relays two kinds of event from the menu item screen to its fragment. A selection change reloads
 * the menu item, but only in edit mode. An ingredient toggle flips that ingredient's selected
 * flag, recomputes the price through the presenter and refreshes the whole choice list.
 */
package app.menuitem;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppHelper;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;

import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.Ingredient;

import menu.IngredientToggleCallback;

import kotlin.jvm.internal.Intrinsics;

import selection.ItemSelectionListener;

public final class MenuItemFragmentListener implements ItemSelectionListener, IngredientToggleCallback {
    public final MenuItemFragment fragment;

    public MenuItemFragmentListener(MenuItemFragment menuItemFragment) {
        this.fragment = menuItemFragment;
    }

    @Override // selection.ItemSelectionListener
    public void onSelectionChanged(int selection) {
        MenuItemFragment menuItemFragment = this.fragment;
        // Only selections 0 and 1 act, and only in edit mode; the flag they pass depends on
        // isArabic. Selection 0 passes true when isArabic holds and false otherwise. Selection 1
        // passes the opposite. Any other selection does nothing.
        if (selection != 0) {
            if (selection == 1 && menuItemFragment.isEditMode) {
                if (AppHelper.getInstance().isArabic()) {
                    MenuItemFragment.loadMenuItem(menuItemFragment, false);
                    return;
                } else {
                    MenuItemFragment.loadMenuItem(menuItemFragment, true);
                    return;
                }
            }
            return;
        }
        if (menuItemFragment.isEditMode) {
            if (!AppHelper.getInstance().isArabic()) {
                MenuItemFragment.loadMenuItem(menuItemFragment, false);
            } else {
                MenuItemFragment.loadMenuItem(menuItemFragment, true);
            }
        }
    }

    @Override // menu.IngredientToggleCallback
    public void onIngredientToggled(boolean wasSelected, Ingredient ingredient) {
        MenuItemFragment menuItemFragment = this.fragment;
        MenuContract menuContract = menuItemFragment.menuPresenter;
        if (menuContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
            throw null;
        }
        MenuPresenter menuPresenter = (MenuPresenter) menuContract;
        // The new state is the reverse of wasSelected. It is written before the price is
        // recomputed so the new total includes it.
        ingredient.getAttributes().setSelected(!wasSelected);
        menuPresenter.calculateItemPrice(-1, menuPresenter.selectedItem);
        RecyclerView.Adapter adapter = menuItemFragment.choiceAdapter;
        // choiceAdapter must be set. A null adapter throws here, after the price has already been
        // recomputed.
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
    }
}
