/*
 * Handles an ingredient toggle on the item details screen by updating the ingredient, asking the
 * presenter to reprice its selected item, then redrawing the ingredient list.
 */
package menu;

import com.ixravel.menu.viewholders.MenuItemDetailsViewHolder;
import com.ixravel.solosdk.api.models.objects.Ingredient;

import app.menu2.MenuPresenter;

public final class IngredientToggleListener implements IngredientToggleCallback {
    public final MenuItemDetailsViewHolder viewHolder;

    public IngredientToggleListener(MenuItemDetailsViewHolder menuItemDetailsViewHolder) {
        this.viewHolder = menuItemDetailsViewHolder;
    }

    @Override
    public final void onIngredientToggled(boolean checked, Ingredient ingredient) {
        MenuPresenter menuPresenter = (MenuPresenter) this.viewHolder.presenter;
        // The selected flag is stored as the inverse of checked: checked true leaves the
        // ingredient unselected.
        ingredient.getAttributes().setSelected(!checked);
        menuPresenter.calculateItemPrice(-1, menuPresenter.selectedItem);
        // Runs after the reprice so the redrawn rows read the updated state.
        this.viewHolder.ingredientsAdapter.notifyDataSetChanged();
    }
}
