/*
 * Handles the result of two kinds of request, chosen by type: 0 for an address deletion reported
 * to a LocationPresenter, 1 for one page of favorites loaded for a MenuPresenter. For a deletion,
 * position is the index in the labeled or unlabeled address list picked by flag, and the removed
 * element is then dropped from the full list before the view is refreshed. For favorites, position
 * is the page number. Pages accumulate in the presenter's cartItems and item ids join the stored
 * favorites set. The last page moves everything into favorites and shows it, while earlier pages
 * request the next one.
 */
package app.account.ui;

import com.ixravel.account.LocationPresenter;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Favorite;

import app.menu2.MenuPresenter;
import app.cart.AppSessionStore;

import app.prefs.ResponseCallback;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import ui.BaseView;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressCallback implements ResponseCallback {

    /**
     * 0 when built for a LocationPresenter, 1 for a MenuPresenter; target is cast to match in both
     * callbacks.
     */
    public final int type;
    public final int position;
    public final BaseView target;
    /**
     * For type 0, true selects the labeled addresses list; for type 1 it is passed on to the view
     * and to the next page request.
     */
    public final boolean flag;

    /**
     * Argument order differs from the other constructor, so position and flag must be passed in
     * the order each one declares.
     */
    public AddressCallback(int position, MenuPresenter menuPresenter, boolean flag) {
        this.type = 1;
        this.target = menuPresenter;
        this.position = position;
        this.flag = flag;
    }

    public AddressCallback(LocationPresenter locationPresenter, boolean flag, int position) {
        this.type = 0;
        this.target = locationPresenter;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public  void onError(Object errorContent) {
        switch (this.type) {
            case 0:
                ErrorLogger.log(errorContent);
                ((LocationPresenter) this.target).view.showError(ErrorMessages.resolve("", errorContent, AppSessionStore.getInstance().translate("deleting_address_error")));
                return;
            default:
                ErrorLogger.log(errorContent);
                // Without a store key the unfiltered favorites are shown, otherwise the filtered
                // set; either way the favorites already held are what is displayed.
                if (AppSessionStore.getStoreKey() == null) {
                    ((MenuPresenter) this.target).view.showItemsWithFlag(((MenuPresenter) this.target).favorites, this.flag);
                    return;
                } else {
                    ((MenuPresenter) this.target).view.showItemsWithFlag(((MenuPresenter) this.target).getFilteredFavorites(), this.flag);
                    return;
                }
        }
    }

    @Override
    public  void onSuccess(Object successContent) {
        switch (this.type) {
            case 0:
                LocationPresenter locationPresenter = (LocationPresenter) this.target;
                // Declared as Object so the later call resolves to remove(Object) and drops by
                // equality, not by index.
                Object removed;
                if (this.flag) {
                    // remove(int) drops by index and returns the element, so the index must belong
                    // to the list chosen by flag.
                    removed = locationPresenter.addresses.remove(this.position);
                } else {
                    removed = locationPresenter.orderTypes.remove(this.position);
                }
                // The position refers to the labeled or unlabeled list, so remove from the full list by element
                locationPresenter.locations.remove(removed);
                locationPresenter.view.showAddresses(locationPresenter.locations);
                locationPresenter.view.showMessage(AppSessionStore.getInstance().translateWithDefault("address_deleted", "Address successfully deleted"));
                return;
            default:

        try {
            // Parses the text form, so the response may arrive as a JSONObject or as a string.
            JSONObject jSONObject = new JSONObject(successContent.toString());
            // Example with three total pages: page 1 clears both lists and fetches page 2, page 2
            // fetches page 3, and page 3 moves the collected items into favorites and shows them;
            // with a single page, clearing and publishing happen in the same call.
            Pagination pagination = Pagination.parse(jSONObject);
            // Page 1 starts a fresh load, so favorites and partial items from an earlier load are dropped.
            if (this.position == 1) {
                ((MenuPresenter) this.target).favorites.clear();
                ((MenuPresenter) this.target).cartItems.clear();
            }
            JSONArray jSONArray = jSONObject.getJSONArray("data");
            // Ids are added to the stored set and written back, so favorites from every page
            // accumulate in the store.
            Set favoriteIds = AppSessionStore.getInstance().getFavorites();
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                Favorite favorites = Favorite.parseFavorites(jSONArray.getJSONObject(i3));
                ((MenuPresenter) this.target).cartItems.add(favorites);
                favoriteIds.add(favorites.getAttributes().getItemId());
            }
            AppSessionStore.getInstance().setFavorites(favoriteIds);
            // Publish the collected favorites once the last page has arrived, otherwise load the next page
            if (this.position == pagination.getTotalPages()) {
                ((MenuPresenter) this.target).favorites.clear();
                ((MenuPresenter) this.target).favorites.addAll(((MenuPresenter) this.target).cartItems);
                ((MenuPresenter) this.target).cartItems.clear();
                ((MenuPresenter) this.target).getFilteredFavorites();
                // Same store-key choice as in onError, applied to the newly published favorites.
                if (AppSessionStore.getStoreKey() == null) {
                    ((MenuPresenter) this.target).view.showItemsWithFlag(((MenuPresenter) this.target).favorites, this.flag);
                } else {
                    ((MenuPresenter) this.target).view.showItemsWithFlag(((MenuPresenter) this.target).getFilteredFavorites(), this.flag);
                }
            } else {
                ((MenuPresenter) this.target).fetchItemAt(this.position + 1, this.flag);
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
            // A parse failure goes through onError with type 1, which logs it and shows the
            // favorites already held.
            onError(e3);
        }

                return;
        }
    }
}
