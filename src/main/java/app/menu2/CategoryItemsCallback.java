/*
 * Handles the items response for one menu category and stores the items in the presenter's
 * pendingItems at the recorded index. Each success raises the presenter's selectedIndex, which
 * serves as a completion counter. The callback that brings it to the list size drops empty
 * categories, saves a map from category id to the category and its item ids in the session store,
 * then replaces the presenter's categories and shows them. Failures are only logged, so a failed
 * request does not raise the counter.
 */
package app.menu2;

import android.util.Pair;

import app.prefs.ResponseCallback;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import json.GsonHolder;

import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

import app.cart.AppSessionStore;

public final class CategoryItemsCallback implements ResponseCallback {
    public final MenuPresenter presenter;
    /**
     * Position in presenter.pendingItems that this response fills, set by MenuCallback after the
     * categories are sorted.
     */
    public final int index;

    public CategoryItemsCallback(MenuPresenter menuPresenter, int index) {
        this.presenter = menuPresenter;
        this.index = index;
    }

    @Override // app.prefs.ResponseCallback
    public final void onError(Object error) {
        ErrorLogger.log(error);
    }

    @Override // app.prefs.ResponseCallback
    public final void onSuccess(Object response) {
        LinkedList linkedList;
        try {
            // A JSONException, such as a missing data array, gives the category an empty list;
            // that still counts toward completion, and the category is then dropped as empty.
            JSONObject jSONObject = new JSONObject(response.toString());
            LinkedList linkedList2 = (LinkedList) GsonHolder.get().fromJson(jSONObject.getJSONArray("data").toString(), new MenuItemLinkedListType().getType());
            // When an order store is set, the items are copied one by one into a new list;
            // otherwise the parsed list is used as it is.
            if (AppSessionStore.getInstance().getOrderStore() != null) {
                LinkedList linkedList3 = new LinkedList();
                Iterator it = linkedList2.iterator();
                while (it.hasNext()) {
                    MenuItem menuItem = (MenuItem) it.next();
                    linkedList3.add(menuItem);
                }
                linkedList = linkedList3;
            } else {
                linkedList = linkedList2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            linkedList = new LinkedList();
        }
            // An index at or past the current list size is ignored, and the counter does not
            // advance for it.
            if (this.index < this.presenter.pendingItems.size()) {
                ((MenuCategory) this.presenter.pendingItems.get(this.index)).setMenuItems(linkedList);
                this.presenter.selectedIndex++;
                // Once every category has its items, publish the non-empty ones
                if (this.presenter.selectedIndex == this.presenter.pendingItems.size()) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = this.presenter.pendingItems.iterator();
                    while (it2.hasNext()) {
                        MenuCategory menuCategory = (MenuCategory) it2.next();
                        if (menuCategory.getMenuItems().size() > 0) {
                            arrayList.add(menuCategory);
                        }
                    }
                    this.presenter.pendingItems = arrayList;
                    // Example: category "c1" with items "a" and "b" maps to "c1" -> (category,
                    // {"a","b"}); duplicate item ids collapse into one entry of the set.
                    HashMap hashMap = new HashMap();
                    Iterator it3 = this.presenter.pendingItems.iterator();
                    while (it3.hasNext()) {
                        MenuCategory menuCategory2 = (MenuCategory) it3.next();
                        HashSet hashSet = new HashSet();
                        Iterator it4 = menuCategory2.getMenuItems().iterator();
                        while (it4.hasNext()) {
                            hashSet.add(((MenuItem) it4.next()).getId());
                        }
                        hashMap.put(menuCategory2.getId(), new Pair(menuCategory2, hashSet));
                    }
                    AppSessionStore.getInstance().saveMenuCategories(hashMap);
                    this.presenter.categories.clear();
                    this.presenter.categories.addAll(this.presenter.pendingItems);
                    // The view receives the result of filterCategories over the full list, and
                    // isInitialLoad is cleared only after a complete publish.
                    this.presenter.view.showCartItems(this.presenter.filterCategories(this.presenter.categories), true);
                    this.presenter.isInitialLoad = false;
                }
            }
    }
}
