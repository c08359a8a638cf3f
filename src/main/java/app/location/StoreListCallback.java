/*
 * Parses one page of the store list response into the presenter's pickup, other and delivery store
 * lists, and links each store to its facilities from the response's included array. Page 1 starts
 * fresh lists and later pages add to them, all under the presenter's lock. When the presenter has
 * a location, each raw store and facility object is also handed to a DispatchTask on its own
 * single-thread executor. While pages remain it calls loadStoresFromDatabase with the next page
 * number, and after every page it starts a SortTask on another single-thread executor.
 */
package app.location;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.StoreDb;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cart.AppSessionStore;
import app.dispatch2.DispatchTask;
import app.errors.ErrorMessages;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;
import json.GsonHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoreListCallback implements ResponseCallback {
    public final StoreSelectionPresenter view;
    /**
     * The page number is 1-based, and only page 1 resets the lists.
     */
    public final int page;
    public final String applicationId;
    public final AppDatabase database;

    public StoreListCallback(StoreSelectionPresenter view, int page, String applicationId, AppDatabase database) {
        this.view = view;
        this.page = page;
        this.applicationId = applicationId;
        this.database = database;
    }

    @Override
    public void onError(Object object) {
        ErrorLogger.log(object);
        this.view.view.showError(ErrorMessages.fromError(AppSessionStore.getInstance().translate("an_error_occurred"), object, null));
    }

    @Override
    public void onSuccess(Object object) {
        JSONObject data;
        JSONArray jsonArray;
        Pagination pagination;
        try {
            // The response's string form must be a JSON object with a data array. A missing key or
            // bad JSON throws JSONException, which the catch at the end turns into an error
            // message.
            data = new JSONObject(object.toString());
            jsonArray = data.getJSONArray("data");
            pagination = Pagination.parse(data);

            // The sort of an earlier page refills these lists on another thread, so this page's
            // adds and facility links run under the presenter's lock, as that refill does.
            synchronized (this.view) {
            // Page 1 assigns new lists, so stores from an earlier load are dropped; later pages
            // append to what earlier pages added.
            if (page == 1) {
                this.view.pickupStores = new ArrayList<>();
                this.view.otherStores = new ArrayList<>();
                this.view.deliveryStores = new ArrayList<>();
            }

            // These collect rows for storage and stay empty when the presenter has no location.
            List<StoreDb> databaseStores = new ArrayList<>();
            List<FacilityEntity> databaseFacilities = new ArrayList<>();
            // Read once per page, since the elvetro setting applies to every store in it.
            boolean isElvetroEnabled = AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.ELVETRO);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject store = jsonArray.getJSONObject(i);

                // Each StoreDb row holds the store's id, the application id and the whole store
                // object as text.
                if (view.locationReceived) {
                    StoreDb newStore = new StoreDb();
                    newStore.id = store.getString("id");
                    newStore.applicationId = applicationId;
                    newStore.data = store.toString();
                    databaseStores.add(newStore);
                }

                // One Store object is built per JSON entry, and that same object goes into every
                // list it qualifies for, so facilities linked later appear in all of them.
                Store newStore = Store.parseStore(store);

                // pickupEnabled is an int flag compared with 1; any other value counts as off.
                if (newStore.getAttributes().getPickupEnabled() == 1) {
                    this.view.pickupStores.add(newStore);
                }

                // A store can land in several lists as the same object. A elvetro-only store is
                // kept here only while the application allows elvetro.
                if (newStore.getAttributes().getPickupEnabled() == 1 ||
                        (isElvetroEnabled && newStore.getAttributes().getElvetroEnabled() == 1)
                ) {
                    this.view.otherStores.add(newStore);
                }

                // Elvetro stores go into the delivery list only on the first load.
                if (isElvetroEnabled &&
                        view.firstLoad &&
                        newStore.getAttributes().getElvetroEnabled() == 1) {
                    this.view.deliveryStores.add(newStore);
                }
            }

            // included is optional: when it is missing or JSON null, facility storage and linking
            // are both skipped.
            if (data.has("included") && !data.isNull("included")) {
                JSONArray included = data.getJSONArray("included");

                if(view.locationReceived) {
                    for (int i = 0; i < included.length(); i++) {
                        JSONObject facility = included.getJSONObject(i);
                        FacilityEntity newFacility = new FacilityEntity();
                        newFacility.id = facility.getString("id");
                        newFacility.applicationId = applicationId;
                        newFacility.data = facility.toString();
                        databaseFacilities.add(newFacility);
                    }
                }

                // Gson maps the whole included array into Facility objects through
                // FacilityListTypeToken; these are all the facilities on this page.
                ArrayList<Facility> allFacilities = GsonHolder.getGson().fromJson(included.toString(), new FacilityListTypeToken().getType());

                if(allFacilities.size() > 0) {
                    // Each list is walked in full, not just this page's stores, so stores from
                    // earlier pages are matched against this page's facilities too. The contains
                    // check stops a store that sits in several lists from getting the same
                    // facility twice. For example, a pickup store with ids ["f1"] is in
                    // pickupStores and otherStores: this loop adds f1, and the next loop finds it
                    // already present.
                    for (Store newStore : this.view.pickupStores) {
                        for (String id : newStore.getFacilitiesIds()) {
                            for (Facility facility : allFacilities) {
                                if (id.equals(facility.getId()) && !newStore.getFacilities().contains(facility)) {
                                    newStore.getFacilities().add(facility);
                                }
                            }
                        }
                    }

                    for (Store newStore : this.view.otherStores) {
                        for (String id : newStore.getFacilitiesIds()) {
                            for (Facility facility : allFacilities) {
                                if (id.equals(facility.getId()) && !newStore.getFacilities().contains(facility)) {
                                    newStore.getFacilities().add(facility);
                                }
                            }
                        }
                    }

                    for (Store newStore : this.view.deliveryStores) {
                        for (String id : newStore.getFacilitiesIds()) {
                            for (Facility facility : allFacilities) {
                                if (id.equals(facility.getId()) && !newStore.getFacilities().contains(facility)) {
                                    newStore.getFacilities().add(facility);
                                }
                            }
                        }
                    }
                }
            }

            if (view.locationReceived) {
                // A new single-thread executor is made for each page, and shutdown right after
                // execute lets the queued DispatchTask finish while refusing further tasks.
                ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();
                dispatchExecutor.execute(new DispatchTask(this, databaseStores, databaseFacilities, 20));
                dispatchExecutor.shutdown();
            }

            // Request the next page while more pages remain
            if (pagination.getTotalPages() > 1 && page < pagination.getTotalPages()) {
                this.view.loadStoresFromDatabase(page + 1);
            }

            ExecutorService sortExecutor = Executors.newSingleThreadExecutor();
            // A sort is started after every page, not only the last, each on a new executor that
            // is shut down once the task is queued.
            sortExecutor.execute(new SortTask(view, 1));
            sortExecutor.shutdown();
            }

        } catch (JSONException e) {
            // A parse failure leaves this page's lists filled only as far as parsing got. Storage,
            // paging and sorting are skipped, and a generic translated error is shown.
            e.printStackTrace();
            this.view.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
        }
    }
}
