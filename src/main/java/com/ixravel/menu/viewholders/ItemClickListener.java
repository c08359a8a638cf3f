/*
 * Click handler whose int type picks one of three actions for an adapter row. Type 0 toggles an
 * ingredient's check and reports the new state. Type 1 reports the check state as it stands. Any
 * other value asks the menu presenter's view to redraw a category at this row's position. item
 * must be an Ingredient or a MenuCategory to match the branch, or its cast throws.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.menu2.MenuPresenter;
import app.menu2.MenuContract;

import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import menu.IngredientToggleCallback;

public final class ItemClickListener implements View.OnClickListener {
  public final int type;

  public final Object item;

  public final RecyclerView.ViewHolder viewHolder;

  public ItemClickListener(RecyclerView.ViewHolder viewHolder, Object item, int type) {
    this.type = type;
    this.viewHolder = viewHolder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        IngredientViewHolder ingredientViewHolder = (IngredientViewHolder) viewHolder;
        // With no presenter the whole click is dropped, and the check is not toggled either. The
        // toggle runs before the report, so the presenter gets the new state.
        if (ingredientViewHolder.presenter != null) {
          ingredientViewHolder.check.toggle();
          ingredientViewHolder.presenter.onIngredientToggled(ingredientViewHolder.check.isChecked(), (Ingredient) item);
          return;
        }
        return;
      case 1:
        IngredientViewHolder ingredientViewHolder2 = (IngredientViewHolder) viewHolder;
        IngredientToggleCallback toggleCallback = ingredientViewHolder2.presenter;
        if (toggleCallback != null) {
          toggleCallback.onIngredientToggled(ingredientViewHolder2.check.isChecked(), (Ingredient) item);
          return;
        }
        return;
      default:
        MenuCategoryViewHolder menuCategoryViewHolder = (MenuCategoryViewHolder) viewHolder;
        MenuContract menuPresenterInterface = menuCategoryViewHolder.presenter;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder has no bound
        // position at click time. The presenter must be a MenuPresenter, or the cast two lines
        // down throws.
        int adapterPosition = menuCategoryViewHolder.getAdapterPosition();
        MenuCategory category = (MenuCategory) item;
        ((MenuPresenter) menuPresenterInterface).view.updateCategoryAt(adapterPosition, category);
        return;
    }
  }
}
