/*
 * Finishes a request to remove one favorite. On success it drops the item from both the session's
 * stored id set and the presenter's list, then refreshes the screen and keeps an active search
 * filter in place. On failure it shows the server's detail text when it can find one, and
 * otherwise a translated fallback.
 */
package app.favorites;

import com.ixravel.solosdk.api.models.objects.Favorite;

import java.util.Set;

import app.cart.AppSessionStore;

import app.prefs.ResponseCallback;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteRemoveCallback implements ResponseCallback {
    public final Favorite favorite;
    public final FavoritesPresenter presenter;

    public FavoriteRemoveCallback(FavoritesPresenter favoritesPresenter, Favorite favorite) {
        this.presenter = favoritesPresenter;
        this.favorite = favorite;
    }

    @Override
    public void onSuccess(Object response) {
        // The set is read, changed and written back, so setFavorites stores the removal.
        Set favorites = AppSessionStore.getInstance().getFavorites();
        favorites.remove(this.favorite.getItemId());
        AppSessionStore.getInstance().setFavorites(favorites);
        FavoritesPresenter favoritesPresenter = this.presenter;
        favoritesPresenter.favorites.remove(this.favorite);
        // While a search is active, the filter is reapplied to the shortened list with the saved
        // query, so the removed item disappears from the filtered view.
        if (favoritesPresenter.isSearchActive) {
            favoritesPresenter.filterFavorites(favoritesPresenter.searchQuery);
        } else {
            favoritesPresenter.view.showFavorites(favoritesPresenter.favorites);
        }
        favoritesPresenter.view.showMessage(AppSessionStore.getInstance().translate("item_removed_from_favorites"));
    }

    @Override
    public void onError(Object response) {
        ErrorLogger.log(response);
        FavoritesPresenter favoritesPresenter = this.presenter;
        if (response instanceof JSONObject) {
            try {
                JSONObject jsonErrorResponse = (JSONObject) response;
                // get throws when "error" is absent, which falls through to the catch and its
                // fallback message.
                Object optJSONObject = jsonErrorResponse.get("error");
                String message = AppSessionStore.getInstance().translate("error_remove_from_favorites");
                // "error" may be an object with a "detail" field or an array whose first element
                // has one; any other type keeps the fallback text.
                if (optJSONObject instanceof JSONObject) {
                    message = ((JSONObject) optJSONObject).getString("detail");
                } else if (optJSONObject instanceof JSONArray) {
                    message = ((JSONArray) optJSONObject).getJSONObject(0).getString("detail");
                }
                favoritesPresenter.view.showMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                favoritesPresenter.view.showMessage(AppSessionStore.getInstance().translate("error_remove_from_favorites"));
            }
        } else {
            // Responses that are not JSON objects always show the fallback message.
            favoritesPresenter.view.showMessage(AppSessionStore.getInstance().translate("error_remove_from_favorites"));
        }
    }
}
