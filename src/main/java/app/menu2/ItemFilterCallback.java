/*
 * Turns a search response into the presenter's searchResults and shows them. For each parsed item
 * it reads the stored item data through the presenter and the database, and drops the item when
 * that stored copy lists the location id as excluded or when the item is disabled. Kept items are
 * switched to CDN form with the store key. On error it logs and falls back to showing the first
 * category, if there is one.
 */
package app.menu2;

import app.prefs.ResponseCallback;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Iterator;

import json.GsonHolder;

import logging.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cart.AppSessionStore;

public final class ItemFilterCallback implements ResponseCallback {
    public final MenuPresenter presenter;
    public final String locationId;
    public final AppDatabase database;

    public ItemFilterCallback(MenuPresenter menuPresenter, String str, AppDatabase appDatabase) {
        this.presenter = menuPresenter;
        this.locationId = str;
        this.database = appDatabase;
    }

    @Override
    public final void onError(Object error) {
        ErrorLogger.log(error);
        if (!this.presenter.categories.isEmpty()) {
            this.presenter.view.showCategory((MenuCategory) this.presenter.categories.get(0));
        }
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            JSONArray jSONArray = new JSONObject(response.toString()).getJSONArray("data");
            // A body with no data array throws before this clear, so the earlier results stay and
            // nothing new is shown.
            this.presenter.searchResults.clear();
            Iterator it = ((ArrayList) GsonHolder.get().fromJson(jSONArray.toString(), new MenuItemArrayListType().getType())).iterator();
            while (it.hasNext()) {
                MenuItem menuItem = (MenuItem) it.next();
                Boolean boolValueOf = false;
                // With no location id the exclusion lookup is skipped. A stored record that is
                // null, empty or fails to parse also leaves the item included.
                if (this.locationId != null) {
                    String data = this.presenter.getItemData(this.database, menuItem.getId());
                    if (data != null && !data.isEmpty()) {
                        try {
                            // The parsed copy goes into presenter.tempItem, a shared field that is
                            // overwritten for each item.
                            this.presenter.tempItem = GsonHolder.get().fromJson(data, MenuItem.class);
                            if (this.presenter.tempItem.getExcludedLocations().contains(this.locationId)) {
                                boolValueOf = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (menuItem.getAttributes().getEnabled() != 0 && !boolValueOf) {
                    menuItem.toCdn(AppSessionStore.getStoreKey());
                    this.presenter.searchResults.add(menuItem);
                }
            }
            this.presenter.view.showSearchResults(this.presenter.searchResults);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
