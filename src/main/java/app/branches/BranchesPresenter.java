/*
 * Loads the store list page by page from the location API, keeps the user's last fix, and turns
 * the finished list into a distance-sorted list for the view. loadStores sends a request whose
 * FacilitiesCallback fills stores, then calls loadStores again for the next page and ends in
 * sortStoresByDistance. deliver records a new fix in the session and reloads from page 1 when
 * stores are already present. The constructor registers this presenter with the view before
 * anything loads.
 */
package app.branches;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Iterator;

import app.cart.AppSessionStore;

import app.api2.ApiClient;

import app.api3.LocationApi;

import app.location2.LocationCallback;

import app.location2.LocationTracker;

import config.ApiConfig;

import sorting.IndexedComparator;

public final class BranchesPresenter implements BranchesPresenterContract, LocationCallback {
    public LocationTracker mapPresenter;
    public Location location;
    public ArrayList stores = new ArrayList<>();
    public Store selectedStore = new Store();
    public final BranchesView view;

    public BranchesPresenter(BranchesView branchesView) {
        this.view = branchesView;
        this.view.setPresenter(this);
    }

    /**
     * The coordinates sent come from the session, not from the location field, so they are
     * whatever deliver last stored. The callback carries the page number, so it knows whether to
     * reset the list and when to stop.
     */
    public final void loadStores(int i) {
        ApiClient productClient = ApiClient.getProductClient();
        Object facilitiesService = productClient.service;
        Map<String, String> baseUrl = ApiConfig.instance.getHeaders();
        String valueOf = String.valueOf(i);
        String orderLatitude = AppSessionStore.getInstance().getOrderLatitude();
        String orderLongitude = AppSessionStore.getInstance().getOrderLongitude();
        productClient.execute(((LocationApi) facilitiesService).getLocationsPage(baseUrl, valueOf, orderLatitude, orderLongitude, "30", "facilities"), new FacilitiesCallback(this, i));
    }

    @Override
    public final void deliver(Location loc) {
        this.location = loc;
        // These are saved before loadStores runs, because loadStores reads the order coordinates
        // from the session.
        AppSessionStore.getInstance().setOrderLatitude(String.valueOf(loc.getLatitude()));
        AppSessionStore.getInstance().setOrderLongitude(String.valueOf(loc.getLongitude()));
        // A reload happens only when a list is already loaded. It starts at page 1, which makes
        // the callback replace the list rather than append to it.
        if (this.stores.size() > 0) {
            loadStores(1);
        }
        // Stops location updates once this fix has been used.
        this.mapPresenter.removeUpdates();
        LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        this.view.moveCamera(latLng);
    }

    public final void sortStoresByDistance() {
        // Without a fix the stored distances are left unchanged, but the list is still sorted and
        // shown.
        if (this.location != null) {
            Iterator it = this.stores.iterator();
            while (it.hasNext()) {
                Store store = (Store) it.next();
                Location location2 = new Location("Store Location");
                location2.setLatitude(store.getAttributes().getLat());
                location2.setLongitude(store.getAttributes().getLng());
                // distanceTo gives meters, and the value is stored on each store's attributes.
                double distanceTo = this.location.distanceTo(location2);
                store.getAttributes().setDistance(distanceTo);
            }
        }
        Collections.sort(this.stores, new IndexedComparator(this, 7));
        this.view.showStores(this.stores);
    }
}
