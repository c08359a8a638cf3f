/*
 * One callback class serves several menu requests, and kind picks the branch in both onSuccess and
 * onError. Kind 0 loads categories, filters them by order store, sorts them and sends one items
 * request per category, which CategoryItemsCallback completes. Kind 1 loads campaigns and attaches
 * their promotions, 2 and 3 load menu and promoted items, 4 resolves a single store and may
 * preselect it, and 5 and 6 add or remove a favorite. Any kind outside 0 to 7 checks whether the
 * current store is open. Every branch reads and writes the shared MenuPresenter and
 * AppSessionStore.
 */
package app.menu2;

import analytics.AnalyticsHolder;

import app.prefs.ResponseCallback;

import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;

import config.ApiConfig;

import app.api3.MenuApi;

import formatting.PriceFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import json.GsonHolder;

import logging.ErrorLogger;

import app.text.MessageFormatter;

import app.api2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.SdkHelper;

import app.cart.AppSessionStore;

public final class MenuCallback implements ResponseCallback {
    /**
     * Request selector fixed at construction; a value of 7 makes both callbacks do nothing.
     */
    public final int kind;
    public final MenuPresenter presenter;

    public MenuCallback(MenuPresenter menuPresenter, int kind) {
        this.kind = kind;
        this.presenter = menuPresenter;
    }

    @Override
    // app.prefs.ResponseCallback
    public final void onError(Object error) {
        // Kinds 0 to 4 only log the error. Kinds 5 and 6 also show a translated favorite failure
        // message built from the error, kind 7 ignores errors, and any other kind logs and sets
        // the flag to an empty label with false.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                ErrorLogger.log(error);
                return;
            case 5:
                ErrorLogger.log(error);
                MenuPresenter menuPresenter = this.presenter;
                menuPresenter.view.showMessage(MessageFormatter.format(AppSessionStore.getInstance().translate("error_add_to_favorites"), error, null));
                return;
            case 6:
                ErrorLogger.log(error);
                MenuPresenter menuPresenter2 = this.presenter;
                menuPresenter2.view.showMessage(MessageFormatter.format(AppSessionStore.getInstance().translate("error_remove_from_favorites"), error, null));
                return;
            case 7:
                return;
            default:
                ErrorLogger.log(error);
                MenuPresenter menuPresenter4 = this.presenter;
                menuPresenter4.view.setFlag("", false);
                return;
        }
    }

    @Override
    // app.prefs.ResponseCallback
    public final void onSuccess(Object response) {
        switch (this.kind) {
            case 0:
                try {
                    JSONObject jSONObject = new JSONObject(response.toString());
                    // The parsed categories replace pendingItems before any item request is sent,
                    // because each CategoryItemsCallback writes its result back into this list by
                    // index.
                    this.presenter.pendingItems = (ArrayList) GsonHolder.get().fromJson(jSONObject.getJSONArray("data").toString(), new MenuCategoryListType().getType());
                    if (AppSessionStore.getInstance().getOrderStore() != null) {
                        ArrayList arrayList = new ArrayList();
                        Iterator it = this.presenter.pendingItems.iterator();
                        while (it.hasNext()) {
                            MenuCategory menuCategory = (MenuCategory) it.next();
                            // Keeps only categories whose location ids do not contain the order
                            // store id. Example: with store "s1", a category listing ["s1"] is
                            // dropped and one listing ["s2"] stays.
                            if (AppSessionStore.getInstance().getOrderStore() != null && !menuCategory.getLocationIds().contains(AppSessionStore.getInstance().getOrderStore().getId())) {
                                arrayList.add(menuCategory);
                            }
                        }
                        this.presenter.pendingItems = arrayList;
                    }
                    // The sort runs before the loop so that each request's index matches the
                    // category's final position in pendingItems.
                    Collections.sort(this.presenter.pendingItems, new CategoryOrderComparator(this, 1));
                    // One request goes out per category with its own index, and results may arrive
                    // in any order. With zero categories no request is sent and this branch shows
                    // nothing.
                    for (int i = 0; i < this.presenter.pendingItems.size(); i++) {
                        String id = ((MenuCategory) this.presenter.pendingItems.get(i)).getId();
                        ApiClient apiClient = ApiClient.getAllergenClient();
                        apiClient.enqueue(((MenuApi) apiClient.service).getCategoryItems(ApiConfig.current.getToken(), AppSessionStore.getInstance().getMenuId(), id, "1"), new CategoryItemsCallback(this.presenter, i));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    JSONObject jSONObject2 = new JSONObject(response.toString());
                    this.presenter.categoryList.clear();
                    this.presenter.categoryList = (List) GsonHolder.get().fromJson(jSONObject2.getJSONArray("data").toString(), new CampaignListType().getType());
                    // Without an included array the campaigns are shown unfiltered, with no
                    // promotion attached.
                    if (jSONObject2.has("included")) {
                        ArrayList arrayList2 = (ArrayList) GsonHolder.get().fromJson(jSONObject2.getJSONArray("included").toString(), new PromotionListType().getType());
                        // Promotions are indexed by id so each campaign can look up its promotion
                        // by promotionId; an unknown id attaches null. When ids repeat, the later
                        // promotion wins.
                        HashMap hashMap = new HashMap();
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            Promotion promotion = (Promotion) it2.next();
                            hashMap.put(promotion.getId(), promotion);
                        }
                        Iterator<Campaign> it3 = this.presenter.categoryList.iterator();
                        while (it3.hasNext()) {
                            Campaign campaign = (Campaign) it3.next();
                            campaign.setPromotion((Promotion) hashMap.get(campaign.getAttributes().getPromotionId()));
                        }
                        ArrayList arrayList3 = new ArrayList();
                        try {
                            // Campaigns without a promotion or promotion attributes are dropped.
                            // Delivery promotions stay only when the order type is DELIVERY, and
                            // any other type always stays. Example: since the type match ignores
                            // case, a "Delivery" promotion under PICKUP is dropped.
                            for (Campaign campaign2 : (List<Campaign>) this.presenter.categoryList) {
                                if (campaign2.getPromotion() != null && campaign2.getPromotion().getAttributes() != null) {
                                    if (campaign2.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                                        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                                            arrayList3.add(campaign2);
                                        }
                                    } else {
                                        arrayList3.add(campaign2);
                                    }
                                }
                            }
                        } catch (Exception e2) {
                            // An exception partway through keeps the campaigns collected so far.
                            e2.printStackTrace();
                        }
                        this.presenter.categoryList.clear();
                        this.presenter.categoryList.addAll(arrayList3);
                    }
                    this.presenter.view.showFacilities(this.presenter.categoryList);
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    // A malformed body reaches onError with an empty string, which only logs for
                    // this kind.
                    onError("");
                    return;
                }
            case 2:
                try {
                    JSONArray jSONArray = new JSONObject(response.toString()).getJSONArray("data");
                    this.presenter.menuItems.clear();
                    // getFilteredItems is called after the new list is stored. With no store key
                    // the raw menuItems are shown; with any key, filteredItems.
                    this.presenter.menuItems = (ArrayList) GsonHolder.get().fromJson(jSONArray.toString(), new MenuItemListToken2().getType());
                    this.presenter.getFilteredItems();
                    String str = AppSessionStore.getStoreKey();
                    if (str == null) {
                        this.presenter.view.showItems(this.presenter.menuItems);
                        return;
                    } else {
                        this.presenter.view.showItems(this.presenter.filteredItems);
                        return;
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    return;
                }
            case 3:
                try {
                    JSONArray jSONArray3 = new JSONObject(response.toString()).getJSONArray("data");
                    this.presenter.promotedItems.clear();
                    // Promoted items follow the same pattern: getFilteredPromotedItems runs after
                    // assignment, and showCategories receives promotedItems without a store key
                    // and filteredPromotedItems with one.
                    this.presenter.promotedItems = (ArrayList) GsonHolder.get().fromJson(jSONArray3.toString(), new MenuItemListToken().getType());
                    this.presenter.getFilteredPromotedItems();
                    String str2 = AppSessionStore.getStoreKey();
                    if (str2 == null) {
                        this.presenter.view.showCategories(this.presenter.promotedItems);
                        return;
                    } else {
                        this.presenter.view.showCategories(this.presenter.filteredPromotedItems);
                        return;
                    }
                } catch (JSONException e5) {
                    e5.printStackTrace();
                    return;
                }
            case 4:
                try {
                    JSONObject jSONObject5 = new JSONObject(response.toString());
                    JSONArray jSONArray2 = jSONObject5.getJSONArray("data");
                    // Only a response with exactly one store is handled; zero or several stores
                    // leave the session unchanged.
                    if (jSONArray2.length() == 1) {
                        Store storeParseStore = Store.parseStore(jSONArray2.getJSONObject(0));
                        if (jSONObject5.has("included") && !jSONObject5.isNull("included")) {
                            ArrayList arrayList4 = (ArrayList) GsonHolder.get().fromJson(jSONObject5.getJSONArray("included").toString(), new FacilityListToken().getType());
                            // Every included facility whose id the store lists is added.
                            Iterator it4 = arrayList4.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    break;
                                }
                                Facility facility = (Facility) it4.next();
                                if (storeParseStore.getFacilitiesIds().contains(facility.getId())) {
                                    // Each match copies the current facility list, appends the
                                    // facility and sets the copy back, so the list grows by one
                                    // for each matching facility.
                                    ArrayList arrayList5 = new ArrayList(storeParseStore.getFacilities());
                                    arrayList5.add(facility);
                                    storeParseStore.setFacilities(arrayList5);
                                }
                            }
                        }
                        Application application = AppSessionStore.getInstance().getApplication();
                        if (application != null) {
                            // Only the first order type returned by the set's iterator decides the
                            // outcome.
                            Set<OrderType> orderTypes = application.getAttributes().getOrderTypes();
                            if (orderTypes != null && !orderTypes.isEmpty()) {
                                OrderType orderType = (OrderType) orderTypes.iterator().next();
                                // PICKUP preselects the store only when pickupEnabled is 1, while
                                // DINE_IN always preselects it. Preselecting sets the order store
                                // and type, marks the presenter as refreshing, flags the branch as
                                // preselected and shows the empty state. Any other case, including
                                // PICKUP with pickup disabled, clears both the refreshing flag and
                                // the preselected flag.
                                if (orderType.equals(OrderType.PICKUP) && storeParseStore.getAttributes().getPickupEnabled() == 1) {
                                    AppSessionStore.getInstance().setOrderStore(storeParseStore);
                                    AppSessionStore.getInstance().setOrderType(orderType);
                                    this.presenter.isRefreshing = true;
                                    AppSessionStore.getInstance().setPreselectedBranch(true);
                                    this.presenter.view.showEmptyState();
                                } else if (orderType.equals(OrderType.DINE_IN)) {
                                    AppSessionStore.getInstance().setOrderStore(storeParseStore);
                                    AppSessionStore.getInstance().setOrderType(orderType);
                                    this.presenter.isRefreshing = true;
                                    AppSessionStore.getInstance().setPreselectedBranch(true);
                                    this.presenter.view.showEmptyState();
                                } else {
                                    this.presenter.isRefreshing = false;
                                    AppSessionStore.getInstance().setPreselectedBranch(false);
                                }
                            }
                        }
                    }
                    return;
                } catch (JSONException e6) {
                    e6.printStackTrace();
                    return;
                }
            case 5:
                SdkHelper.trackEvent("favorite_item");
                this.presenter.fetchItemAt(1, true);
                // presenter.selectedItem must still be the item this request was for, because its
                // id and name are read only now. The session's favorites set is changed and
                // written back; adding an id that is already there leaves it unchanged.
                Set set = AppSessionStore.getInstance().getFavorites();
                set.add(this.presenter.selectedItem.getId());
                AppSessionStore.getInstance().setFavorites(set);
                HashMap map = new HashMap();
                map.put("Item ID", this.presenter.selectedItem.getId());
                map.put("Item Name", this.presenter.selectedItem.getAttributes().getName());
                this.presenter.view.logEvent("AddToFavorites", map, null, 0.0d);
                this.presenter.view.removeFromCart(this.presenter.selectedItem);
                this.presenter.view.showItemDetails(this.presenter.selectedItem);
                this.presenter.view.showMessage(AppSessionStore.getInstance().translate("item_added_to_favorites"));
                return;
            case 6:
                this.presenter.fetchItemAt(1, true);
                Set set2 = AppSessionStore.getInstance().getFavorites();
                // Removing an id that is not in the set leaves it unchanged, and removal logs no
                // analytics event.
                set2.remove(this.presenter.selectedItem.getId());
                AppSessionStore.getInstance().setFavorites(set2);
                this.presenter.view.showItemDetails(this.presenter.selectedItem);
                this.presenter.view.showMessage(AppSessionStore.getInstance().translate("item_removed_from_favorites"));
                return;
            case 7:
                return;
            default:
                try {
                    // This kind expects the response to be an already parsed JSONObject, not a
                    // string. Its data is a single object, not an array.
                    JSONObject jSONObject6 = ((JSONObject) response).getJSONObject("data");
                    OrderType orderType2 = AppSessionStore.getInstance().getOrderType();
                    Store storeParseStore2 = Store.parseStore(jSONObject6);
                    // Open delivery counts only for DELIVERY, while open pickup counts for every
                    // other order type.
                    if ((orderType2 == OrderType.DELIVERY && storeParseStore2.getAttributes().getOpenDeliver()) || (orderType2 != OrderType.DELIVERY && storeParseStore2.getAttributes().getOpenPickup())) {
                        // Example: under DELIVERY with openDeliver false, the flag shows the
                        // translated "closed" text, or Closed by default, with false, even when
                        // pickup is open. Open stores show their formatted hours with true.
                        this.presenter.view.setFlag(PriceFormatter.formatStoreHours(storeParseStore2), true);
                        return;
                    } else {
                        MenuPresenter menuPresenter = this.presenter;
                        menuPresenter.view.setFlag(AppSessionStore.getInstance().translateWithDefault("closed", "Closed"), false);
                        return;
                    }
                } catch (JSONException e7) {
                    e7.printStackTrace();
                    // A parse failure goes through onError, which for this kind logs and sets an
                    // empty label with false.
                    onError(e7);
                    return;
                }
        }
    }
}
