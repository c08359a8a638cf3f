/*
 * Handles taps on a favorite's add button. In menu-only mode it shows a translated notice and
 * stops. Otherwise it turns the favorite into a menu item, indexes that item's modifier items and
 * ingredients by id, and requests the item's full details from the menu API. The holder's
 * presenter must be a FavoritesPresenter, and FavoriteAddCallback receives the presenter and both
 * maps to handle the response.
 */
package com.ixravel.favorites;

import android.view.View;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.favorites.FavoriteAddCallback;
import app.favorites.FavoritesPresenter;

import app.api2.ApiClient;
import app.api3.MenuApi;

import app.cart.AppSessionStore;
import app.cart.MenuUtils;

import config.ApiConfig;

import java.util.HashMap;

public final class FavoriteAddToBagListener implements View.OnClickListener {
    public final FavoriteViewHolder holder;
    public final Favorite favorite;

    public FavoriteAddToBagListener(FavoriteViewHolder holder, Favorite favorite) {
        this.holder = holder;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View view) {
        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()){
            String msg = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
            FirebaseService.showMessage(this.holder.add.getContext(), msg);
        }else{

            // The row's image view is stored on the presenter and the loading dialog is shown
            // before the request is queued, so both are already in place when the callback runs.
            FavoritesPresenter presenter = (FavoritesPresenter) this.holder.presenter;
            presenter.imageView = this.holder.image;
            presenter.view.showLoadingDialog();
            MenuItem menuItem = MenuUtils.favoriteToMenuItem(this.favorite);
            // Entries are keyed by id, so a repeated id keeps only the last item. An empty list
            // gives an empty map.
            HashMap modifierItems = new HashMap<>();
            for (ModifierItem modifierItem : menuItem.getModifierItems()) {
                modifierItems.put(modifierItem.getId(), modifierItem);
            }
            HashMap ingredients = new HashMap<>();
            for (Ingredient ingredient : menuItem.getIngredients()) {
                ingredients.put(ingredient.getId(), ingredient);
            }
            ApiClient client = ApiClient.getMenuClient();
            String storeId = AppSessionStore.getInstance().getStoreId();
            String itemId = String.valueOf(menuItem.getId());
            FavoriteAddCallback callback = new FavoriteAddCallback(presenter, ingredients, modifierItems);
            // Asks for this item's details in the session's current menu, authorized with the
            // configured token. The item id is sent as text, using String.valueOf on the menu
            // item's id.
            client.enqueue(((MenuApi) client.service).getMenuItemsWithDetails(ApiConfig.instance.getToken(), AppSessionStore.getInstance().getMenuId(), itemId), callback);
        }
    }
}
