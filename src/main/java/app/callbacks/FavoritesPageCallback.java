/*
 * Walks the customer's favorites endpoint one page at a time, chaining a fresh callback for each
 * page until the last page reported by the pagination block, then runs one finishing action for
 * the screen that started it. The sign-in and sign-up flows collect only item ids into the shared
 * app session set, while the favorites screen collects full Favorite objects in its presenter's
 * list. Errors, including unparsable pages, take the same finishing action, so each flow still
 * moves on with whatever was gathered.
 */
package app.callbacks;

import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Favorite;

import app.prefs.ResponseCallback;

import app.favorites.FavoritesPresenter;

import logging.ErrorLogger;

import app.api2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

import app.login.SignUpPresenter;

import ui.BaseView;

import java.util.HashSet;
import java.util.Set;

public final class FavoritesPageCallback
implements ResponseCallback {
    // 0: sign-in, 1: favorites screen, otherwise: sign-up
    public final int kind;
    /**
     * Presenter that the kind selects; each branch casts it to its own presenter type, so kind and
     * target must match or the cast fails.
     */
    public final BaseView target;
    /**
     * One-based page number this callback handles; page 1 resets the collected data before adding
     * to it.
     */
    public final int page;

    /**
     * Argument order is view, page, kind, unlike the field order; the chained requests pass the
     * same kind on with page + 1.
     */
    public FavoritesPageCallback(BaseView baseView, int n, int n2) {
        this.kind = n2;
        this.target = baseView;
        this.page = n;
    }

    @Override
    public final void onError(Object object) {
        BaseView object2 = this.target;
        switch (this.kind) {
            case 0: {
                // Logging is followed by the flow's finishing action rather than a retry, so a
                // failed page ends the chain.
                ErrorLogger.logError(object);
                ((LoginPresenter) object2).view.showLoading();
                return;
            }
            case 1: {
                ErrorLogger.logError(object);
                FavoritesPresenter favoritesPresenter = (FavoritesPresenter) object2;
                // Shows the list as accumulated from earlier pages, which may be partial or empty.
                favoritesPresenter.view.showFavorites(favoritesPresenter.favorites);
                return;
            }
            default: {
                ErrorLogger.logError(object);
                ((SignUpPresenter) object2).view.navigateNext();
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        BaseView object2 = this.target;
        int currentPage = this.page;
        switch (this.kind) {
            case 0: {
                try {
                    // Rebuilds the response from its string form, so any object whose toString
                    // yields JSON is accepted.
                    JSONObject response = new JSONObject(object.toString());
                    Pagination pagination = Pagination.parse(response);
                    // A fresh set on page 1 drops ids left from an earlier run; later pages add to
                    // the stored set.
                    if (currentPage == 1) {
                        AppSessionStore.getInstance().setFavorites(new HashSet<>());
                    }
                    // Because this is a Set, an id that appears on two pages is kept once.
                    Set<String> favoriteIds = AppSessionStore.getInstance().getFavorites();
                    JSONArray items = response.getJSONArray("data");
                    for (int i = 0; i < items.length(); ++i) {
                        favoriteIds.add(Favorite.parseFavorites(items.getJSONObject(i)).getAttributes().getItemId());
                    }
                    AppSessionStore.getInstance().setFavorites(favoriteIds);
                    // Ends only on exact equality with the reported total; for example, with 3
                    // total pages, pages 1 and 2 each request the next page and page 3 finishes.
                    if (currentPage == pagination.getTotalPages()) {
                        ((LoginPresenter) object2).view.showLoading();
                    } else {
                        LoginPresenter loginPresenter = (LoginPresenter) object2;
                        int nextPage = currentPage + 1;
                        // Requests the next page for the current customer, passing a new callback
                        // of the same kind so the chain continues.
                        ApiClient.getAddressClient().fetchByPair(SessionStore.getInstance().getCustomer().getId(), String.valueOf(nextPage), new FavoritesPageCallback(loginPresenter, nextPage, 0));
                    }
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    // A malformed page goes through onError, so the sign-in flow still continues.
                    this.onError(jSONException);
                }
                return;
            }
            case 1: {
                try {
                    JSONObject response = new JSONObject(object.toString());
                    Pagination pagination = Pagination.parse(response);
                    // Clears the presenter's list on page 1 only; unlike the id set, this list
                    // keeps duplicates.
                    if (currentPage == 1) {
                        ((FavoritesPresenter) object2).favorites.clear();
                    }
                    JSONArray items = response.getJSONArray("data");
                    for (int i = 0; i < items.length(); ++i) {
                        JSONObject item = items.getJSONObject(i);
                        ((FavoritesPresenter) object2).favorites.add(Favorite.parseFavorites(item));
                    }
                    // Displays the whole list once, after the last page, not page by page.
                    if (currentPage == pagination.getTotalPages()) {
                        ((FavoritesPresenter) object2).view.showFavorites(((FavoritesPresenter) object2).favorites);
                    } else {
                        FavoritesPresenter favoritesPresenter = (FavoritesPresenter) object2;
                        int nextPage = currentPage + 1;
                        ApiClient.getAddressClient().fetchByPair(SessionStore.getInstance().getCustomer().getId(), String.valueOf(nextPage), new FavoritesPageCallback(favoritesPresenter, nextPage, 1));
                    }
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    this.onError(jSONException);
                }
                return;
            }
            default: {
                try {
                    JSONObject response = new JSONObject(object.toString());
                    Pagination pagination = Pagination.parse(response);
                    // Mirrors the sign-in branch; only the finishing step differs, moving sign-up
                    // to its next screen.
                    if (currentPage == 1) {
                        AppSessionStore.getInstance().setFavorites(new HashSet<>());
                    }
                    Set<String> favoriteIds = AppSessionStore.getInstance().getFavorites();
                    JSONArray items = response.getJSONArray("data");
                    for (int i = 0; i < items.length(); ++i) {
                        favoriteIds.add(Favorite.parseFavorites(items.getJSONObject(i)).getAttributes().getItemId());
                    }
                    AppSessionStore.getInstance().setFavorites(favoriteIds);
                    if (currentPage == pagination.getTotalPages()) {
                        ((SignUpPresenter) object2).view.navigateNext();
                    } else {
                        SignUpPresenter signUpPresenter = (SignUpPresenter) object2;
                        int nextPage = currentPage + 1;
                        ApiClient.getAddressClient().fetchByPair(SessionStore.getInstance().getCustomer().getId(), String.valueOf(nextPage), new FavoritesPageCallback(signUpPresenter, nextPage, 2));
                    }
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    this.onError(jSONException);
                }
                return;
            }
        }
    }
}
