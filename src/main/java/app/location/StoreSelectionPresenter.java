/*
 * Drives the order-type and store-selection screen. A location fix from the tracker is written
 * into the app session and reverse-geocoded for the map marker, and it starts a store load from
 * the local database or a background task. Stores are held in three lists (pickup, delivery,
 * other) and addressed by position; choosing one fetches cart data for it and then either checks
 * the delivery minimum or commits the store and address to the session. Server calls go through
 * ApiClient with callback objects that receive this presenter and an integer code. setLocationTask
 * must run before any fix arrives, because deliver calls locationTask.removeUpdates().
 */
package app.location;

import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;

import config.ApiConfig;
import app.api2.ApiClient;
import app.api3.CarApi;
import app.api3.CustomerApi;
import app.api3.LocationApi;
import app.api3.OrderApi;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.checkout.ResponseDispatcher;
import app.checkout4.ResponseHandler2;
import translation.Translations;
import app.config.RemoteConfig;
import app.database.dao.StoreDao;
import app.dispatch2.DispatchTask;
import formatting.PriceFormatter;
import app.location2.LocationCallback;
import app.location2.LocationTracker;
import app.menu.loader.MenuItemLoadTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.store.DeliveryArea;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;


public final class StoreSelectionPresenter implements OrderTypeContract, LocationCallback {
    /**
     * When null, getAddressFromLatLng skips the lookup and returns "".
     */
    public Geocoder geocoder;
    public LocationTracker locationTask;
    /**
     * Set by deliver; it is the route origin for dine-in and pickup in setOrderTypeAndBounds.
     */
    public Location lastLocation;
    /**
     * Last reverse-geocoded result. applyStoreSelection matches saved addresses against it, and
     * fetchNearbyStores takes its coordinates from it.
     */
    public Address lastAddress;
    /**
     * The three store lists are read by position in selectStore, getStore, indexOfStore and
     * getStoreCount, with the pickup flag checked first, then delivery, else otherStores.
     */
    public ArrayList<Store> pickupStores = new ArrayList<>();
    public ArrayList<Store> otherStores = new ArrayList<>();
    public ArrayList<Store> deliveryStores = new ArrayList<>();
    public ArrayList allStores = new ArrayList<>();
    public final RemoteConfig settings = RemoteConfig.getInstance();
    public boolean firstLoad = true;
    /**
     * Replaced with new empty lists on every loadAddresses call; getTotalAddressCount adds this
     * list's size to nearbyAddresses' size.
     */
    public ArrayList<com.ixravel.solosdk.api.models.objects.Address> savedAddresses = new ArrayList<>();
    public ArrayList<com.ixravel.solosdk.api.models.objects.Address> nearbyAddresses = new ArrayList<>();
    /** The order's ratings (RatingListTypeToken), shown with the order status. */
    public ArrayList ratingsList = new ArrayList<>();
    public Store defaultStore = new Store();
    /** The remote config's enable_kuwait_address (MenuItemAndConfigCallback sets it): the order type screen then picks the address with the Kuwait full-address form. */
    public boolean initialized;
    /**
     * Must be non-null before checkDeliveryMinimum or applyStoreSelection run, since both
     * dereference it.
     */
    public Store selectedStore = null;
    /**
     * Cleared by selectStore. When it is set, applyStoreSelection uses it directly and skips
     * matching against lastAddress.
     */
    public com.ixravel.solosdk.api.models.objects.Address selectedAddress = null;
    public final HashMap storeCache = new HashMap<>();
    /**
     * Read without a null check by setOrderTypeAndBounds and refreshOrder.
     */
    public OrderDetails orderDetails = null;
    public OrderStatus orderStatus = null;
    public final ArrayList storeList = new ArrayList<>();
    public Employee employee = null;
    public int orderTypeCount = 0;
    public final ArrayList itemList = new ArrayList<>();
    /**
     * Becomes true on the first fix and is never reset here.
     */
    public boolean locationReceived = false;
    public boolean hasStoredOrder;
    public final OrderTypeView view;


    /**
     * Registers itself with the view so the view can call back into this presenter; hasStoredOrder
     * starts false.
     */
    public StoreSelectionPresenter(OrderTypeView view) {
        new HashMap<>();
        hasStoredOrder = false;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public final void deliver(Location location) {
        locationReceived = true;
        locationTask.removeUpdates();
        lastLocation = location;

        AppSessionStore.getInstance().setOrderLatitude(String.valueOf(location.getLatitude()));
        AppSessionStore.getInstance().setOrderLongitude(String.valueOf(location.getLongitude()));
        AppSessionStore.getInstance().setOrderDeliveryLatitude(String.valueOf(location.getLatitude()));
        AppSessionStore.getInstance().setOrderDeliveryLongitude(String.valueOf(location.getLongitude()));

        // Attempt 1 makes loadStoresFromDatabase check the local stores table before choosing a
        // loader.
        loadStoresFromDatabase(1);

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        String addrress = getAddressFromLatLng(latLng);
        view.showMarker(latLng, addrress);
    }

    /**
     * With no delivery area, or a minimum that is null or 0, the store is committed at once.
     * Otherwise the view only gets the message and applyStoreSelection is not called here.
     */
    public final void checkDeliveryMinimum() {
        String minimumMessage;

        DeliveryArea area = selectedStore.getAttributes().getDeliveryArea();
        if (area == null) {
            applyStoreSelection();
            return;
        }
        Double minimum = area.getMinimumOrderAmount();
        if (minimum == null || minimum == 0) {
            applyStoreSelection();
            return;
        }
        AppSessionStore sessionStore = AppSessionStore.getInstance();
        minimumMessage = sessionStore.translateWithDefault(
                "minimum_delivery_for_area",
                "Delivery to your area is available for orders over (x)."
        );
        // For a minimum of 5.0 the "(x)" placeholder becomes PriceFormatter.formatPrice(5.0);
        // every occurrence of the placeholder is replaced.
        minimumMessage = minimumMessage.replace("(x)", PriceFormatter.formatPrice(minimum));

        view.showCouponCode(minimumMessage);
    }

    /**
     * Clears storeCache, then takes one of two paths. With cart items and a selected store, the
     * items are sent to callbacks for that store. Otherwise delivery orders go through the minimum
     * check and all other order types are committed directly.
     */
    public final void fetchStoreData() {
        try {
            storeCache.clear();

            ArrayList messywords = AppSessionStore.getInstance().getCartMenuItems();
            if (!messywords.isEmpty() && selectedStore != null) {
                String storeId = selectedStore.getId();
                MenuItemMatcher matcher = new MenuItemMatcher(storeId, 0);
                // The cart items sold at the selected store go to the callback.
                Observable.fromIterable(messywords).filter(matcher).subscribe(new MenuItemAndConfigCallback(this));
                // Runs on its own thread with the whole cart list, not only the matched items,
                // plus the store id and code 21.
                Executors.newSingleThreadExecutor().execute(new app.dispatch3.DispatchTask(21, this, messywords, storeId));
            } else {
                if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                    checkDeliveryMinimum();
                } else {
                    applyStoreSelection();
                }
            }
        } catch (Throwable e) {
            throw e;
        }
    }


    /**
     * A position of -1 means the first store. The flags pick the list, but an out-of-range
     * position falls through to the next branch. For example, with pickup true, 2 pickup stores
     * and position 3, the delivery list is tried if its flag is set, otherwise otherStores. If no
     * branch matches, selectedStore keeps its previous value and fetchStoreData still runs when
     * that value is non-null.
     */
    public final void selectStore(boolean orderTypePickup, boolean orderTypeDelivery, int position) {
        this.selectedAddress = null;

        if (position == -1) {
            position = 0;
        }

        if (orderTypePickup && position < pickupStores.size()) {
            selectedStore = (Store) pickupStores.get(position);
        } else if (orderTypeDelivery && position < deliveryStores.size()) {
            selectedStore = (Store) deliveryStores.get(position);
        } else if (position < otherStores.size()) {
            selectedStore = (Store) otherStores.get(position);
        }

        if (selectedStore != null) {
            fetchStoreData();
        }
    }

    /**
     * Returns "" when there is no geocoder, no result or an IOException. lastAddress becomes null
     * only on an empty or null result and is left unchanged in the other two cases.
     */
    public final String getAddressFromLatLng(LatLng latLong) {
        try {
            if (geocoder != null) {
                // Geocoder.getFromLocation is synchronous and asks for at most one result.
                List addresses = geocoder.getFromLocation(latLong.latitude, latLong.longitude, 1);
                this.lastAddress = addresses == null || addresses.isEmpty() ? null : (Address) addresses.get(0);
                Address add = this.lastAddress;
                return add != null ? add.getAddressLine(0) : "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both lists are replaced before the request, so the view never sees stale entries. A
     * logged-out user gets two empty lists right away; a logged-in one gets them through
     * ResponseHandler2 with code 2 and the flag.
     */
    public final void loadAddresses(boolean fetchStoresAfterSave) {
        savedAddresses = new ArrayList();
        nearbyAddresses = new ArrayList();
        if (SessionStore.getInstance().isLoggedIn()) {
            ApiClient.getAddressClient().fetchWithFlag(androidx.compose.ui.platform.h_2.d(), new ResponseHandler2(this, fetchStoresAfterSave, 2));
        } else {
            view.onCartChanged(savedAddresses, nearbyAddresses);
        }

    }

    public final int getTotalAddressCount() {
        return savedAddresses.size() + nearbyAddresses.size();
    }

    public final void checkElvetroSupport() {
        // Cars are fetched only when the application offers elvetro and the user is logged in.
        if (AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.ELVETRO)
                && SessionStore.getInstance().isLoggedIn()) {
            ApiClient client = ApiClient.getPaymentClient();
            String customerId = androidx.compose.ui.platform.h_2.d();
            OrderResponseCallback callback = new OrderResponseCallback(this, 2);
            // The customer's cars arrive in OrderResponseCallback with code 2.
            client.enqueue(((CarApi) client.service).getCustomerCars(ApiConfig.INSTANCE.getHeader(), customerId), callback);
        }

    }

    /**
     * Returns at once; MenuSyncTask does the database work with the address on a separate thread.
     */
    public final void cacheAddress(com.ixravel.solosdk.api.models.objects.Address savedAddress) {
        AppDatabase db = AppDatabase.getInstance();
        String appId = Translations.getApplicationId();

        Executors.newSingleThreadExecutor().execute(new MenuSyncTask(this, db, appId, savedAddress));
    }

    /**
     * Requires orderDetails to be non-null. For delivery the route runs from the store to the
     * customer; for dine-in and pickup it runs from the last fix to the store. An unknown option
     * leaves NONE with both points and the bounds null.
     */
    public final void setOrderTypeAndBounds(Store store) {
        OrderType orderType = OrderType.NONE;
        LatLng originLatLng = null;
        LatLng destinationLatLng = null;
        // Lower-casing first lets "Pickup" or "PICKUP" match. The escaped labels are compared
        // exactly as written.
        String type = orderDetails.getDeliveryOption().toLowerCase();
        switch (type) {
            case "eat-in":
            case "\u0623\u0643\u0644\u062a \u062f\u0627\u062e\u0644":
            case "dine-in":
                orderType = OrderType.DINE_IN;
                break;
            case "pickup":
            case "\u0627\u0645\u0633\u0643":
            case "to-go":
                orderType = OrderType.PICKUP;
                break;
            case "\u0627\u064a\u0635\u0627\u0644":
            case "deliver":
                orderType = OrderType.DELIVERY;
                if (store != null) {
                    originLatLng = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
                }
                destinationLatLng = new LatLng(orderDetails.getCustomerLat(), orderDetails.getCustomerLng());
                break;
            default:
                break;
        }

        // Dine-in and pickup go from the current location to the store
        if (orderType == OrderType.DINE_IN || orderType == OrderType.PICKUP) {
            // Unlike delivery, where the origin is set inside the switch, dine-in and pickup leave
            // the origin null until a fix has arrived.
            if (this.lastLocation != null) {
                originLatLng = new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
            }

            if (store != null) {
                destinationLatLng = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
            }
        }

        // If only the store is known, the bounds are built from that single point.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (originLatLng != null) {
            builder.include(originLatLng);
        }

        if (destinationLatLng != null) {
            builder.include(destinationLatLng);
        }

        // With neither point there is nothing to bound: the view gets no bounds.
        LatLngBounds bounds = originLatLng != null || destinationLatLng != null ? builder.build() : null;
        this.view.showMapForOrderType(orderType, originLatLng, destinationLatLng, bounds);
    }

    /**
     * Stops the previous tracker so two trackers never feed deliver. The callback is assigned
     * before requestUpdates so that even the first fix reaches this presenter.
     */
    public final void setLocationTask(LocationTracker task) {
        LocationTracker current = locationTask;
        if (current != null) {
            current.removeUpdates();
        }

        locationTask = task;
        task.callback = this;
        task.requestUpdates();
    }

    public final void refreshOrder() {
        ApiClient client = ApiClient.getRatingsClient();
        String orderId = orderDetails.getId();
        OrderResponseCallback callback = new OrderResponseCallback(this, 6);
        // The statuses go to OrderResponseCallback with code 6; this needs orderDetails to be set.
        client.enqueue(((OrderApi) client.service).getOrderStatuses(ApiConfig.INSTANCE.getHeader(), orderId, "1"), callback);
    }

    /**
     * Uses the same flag order as getStoreCount. An out-of-range position gives null instead of
     * throwing, but a negative one makes ArrayList.get throw.
     */
    public final Store getStore(int position, boolean isPickup, boolean isDelivery) {
        if (isPickup) {
            return position < pickupStores.size() ? (Store) pickupStores.get(position) : null;
        } else if (isDelivery) {
            return position < deliveryStores.size() ? (Store) deliveryStores.get(position) : null;
        } else {
            return position < otherStores.size() ? (Store) otherStores.get(position) : null;
        }
    }

    /**
     * The address travels in ResponseDispatcher with code 8, so the response can be tied back to
     * it.
     */
    public final void fetchStoresNearAddress(com.ixravel.solosdk.api.models.objects.Address address) {

        String addressLat = address.getAttributes().getLat();
        String addressLng = address.getAttributes().getLongt();

        ApiClient client = ApiClient.getProductClient();
        ResponseDispatcher callback = new ResponseDispatcher(this, address, 8);
        client.enqueue(((LocationApi) client.service).getLocationsPage(ApiConfig.INSTANCE.getHeader(), "1", addressLat, addressLng, null, null), callback);

    }

    /**
     * Returns the position of the first store with an equal id, or -1 when none matches or the
     * list is empty. selectStore treats -1 as 0.
     */
    public final int indexOfStore(String id, boolean isPickup, boolean isDelivery) {
        if (isPickup) {
            for (Store store : (ArrayList<Store>) pickupStores) {
                if (store.getId().equals(id)) {
                    return pickupStores.indexOf(store);
                }
            }

        } else if (isDelivery) {
            for (Store store : (ArrayList<Store>) deliveryStores) {
                if (store.getId().equals(id)) {
                    return deliveryStores.indexOf(store);
                }
            }

        } else {
            for (Store store : (ArrayList<Store>) otherStores) {
                if (store.getId().equals(id)) {
                    return otherStores.indexOf(store);
                }
            }

        }
        return -1;
    }

    /**
     * An attempt of 1 or less first checks whether stores exist locally for this application id.
     * If they do, DispatchTask with code 21 loads them and the method returns. Otherwise, and for
     * any higher attempt, MenuItemLoadTask is started with the attempt number.
     */
    public final void loadStoresFromDatabase(int attempt) {
        String appId = Translations.getApplicationId();
        AppDatabase db = AppDatabase.getInstance();
        boolean hasStores = false;
        if (attempt <= 1) {
            // Checks whether stores for this application are already stored locally
            StoreDao dao = db.getItemEntityDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM stores WHERE application_id = ?)", 1);
            if (appId == null) {
                // In SQL "= NULL" never matches, so a null application id makes EXISTS return 0
                // and the method falls through to MenuItemLoadTask.
                query.bindNull(1);
            } else {
                query.bindString(1, appId);
            }
            ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
            // The query runs on the calling thread. The assertion rejects calls made inside a
            // suspending Room transaction.
            Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);

            try {
                if (cursor.moveToFirst()) {
                    int result = cursor.getInt(0);
                    hasStores = result != 0;
                }
            } finally {
                // The finally block closes the cursor and releases the pooled query even if
                // reading fails.
                cursor.close();
                query.release();
            }

            if (hasStores) {

                Executors.newSingleThreadExecutor().execute(new DispatchTask(this, db, appId, 21));
                return;
            }
        }

        java.util.concurrent.ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
        loadExecutor.execute(new MenuItemLoadTask(this, attempt, appId, db));
        // shutdown lets the queued task finish and then lets the executor's thread end.
        loadExecutor.shutdown();
    }

    public final int getStoreCount(boolean isPickup, boolean isDelivery) {
        return isPickup ? pickupStores.size() : (isDelivery ? deliveryStores.size() : otherStores.size());
    }

    public final void fetchPendingOrder() {
        String transactionId = AppSessionStore.getInstance().getPendingTransactionId();
        // A null or empty id does nothing. The id is cleared before the request, so each pending
        // transaction is fetched only once.
        if (transactionId != null && !transactionId.isEmpty()) {
            AppSessionStore.getInstance().clearPendingTransaction();
            ApiClient.getAddressClient().fetchTransactionStatus(transactionId, new OrderResponseCallback(this, 8));
        }
    }

    public final void applyStoreSelection() {
        AppSessionStore sessionInstance = AppSessionStore.getInstance();
        sessionInstance.setOrderStore(selectedStore);
        // The table number is kept only for dine-in at a store whose hasPromptForTableNumber is
        // nonzero.
        if (AppSessionStore.getInstance().getOrderType() != OrderType.DINE_IN || selectedStore.getAttributes().hasPromptForTableNumber == 0) {
            AppSessionStore.getInstance().setDineInTableNumber("");
        }

        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {

            if (selectedAddress != null) {
                AppSessionStore.getInstance().setOrderAddress(selectedAddress);
                // An explicitly chosen address replaces any separate delivery address.
                AppSessionStore.getInstance().setOrderDeliveryAddress(null);
                view.showAddressLabel(selectedAddress.getAttributes().getLine1());
            } else {
                com.ixravel.solosdk.api.models.objects.Address currentAddress = null;
                if (SessionStore.getInstance().isLoggedIn()) {
                    Iterator search = savedAddresses.iterator();
                    // First search saved addresses
                    while (search.hasNext()) {
                        com.ixravel.solosdk.api.models.objects.Address address = (com.ixravel.solosdk.api.models.objects.Address) search.next();

                        if (lastAddress != null) {
                            // Compares strings, so "10.5" matches a geocoded latitude of 10.5 but
                            // "10.50" does not. Saved addresses are searched before nearby ones,
                            // and the first match wins.
                            if (address.getAttributes().getLat().equals(String.valueOf(lastAddress.getLatitude())) && address.getAttributes().getLongt().equals(String.valueOf(lastAddress.getLongitude()))) {
                                currentAddress = address;
                            }
                        }

                        if (currentAddress != null) {
                            break;
                        }
                    }

                    // If not found, search nearby addresses
                    if (currentAddress == null) {
                        search = nearbyAddresses.iterator();
                        while (search.hasNext()) {
                            com.ixravel.solosdk.api.models.objects.Address address = (com.ixravel.solosdk.api.models.objects.Address) search.next();

                            if (lastAddress != null) {
                                if (address.getAttributes().getLat().equals(String.valueOf(lastAddress.getLatitude())) && address.getAttributes().getLongt().equals(String.valueOf(lastAddress.getLongitude()))) {
                                    currentAddress = address;
                                }
                            }

                            if (currentAddress != null) {
                                break;
                            }
                        }
                    }
                }

                if (currentAddress != null) {
                    view.onAddressChanged(currentAddress);
                } else {
                    // Logged-out users and failed matches both reach the view as null.
                    view.onAddressChanged(null);
                }
            }
        } else {
            String translation = AppSessionStore.getInstance().translate("an_error_occurred");
            // Every non-delivery order type ends here, with the store and the text for the
            // "an_error_occurred" key.
            view.showStoreWithMessage(selectedStore, translation);
        }
    }

    public final void start() {

        // new Handler() binds to the current thread's looper, so SortTask runs after start
        // returns.
        Handler mainHandler = new Handler();
        mainHandler.post(new SortTask(this, 0));

        orderTypeCount = AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes().size();
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
        // Runs after the view setup, so any car results arrive at a view that is already set up.
        checkElvetroSupport();
    }

    public final void fetchNearbyStores() {

        // These default coordinates are used until reverse geocoding has produced lastAddress.
        String lat = "14.673037648771684";
        String lng = "121.04727773246222";
        if (lastAddress != null) {
            lat = String.valueOf(lastAddress.getLatitude());
            lng = String.valueOf(lastAddress.getLongitude());
        }

        ApiClient client = ApiClient.getProductClient();
        OrderResponseCallback callback = new OrderResponseCallback(this, 10);
        // The results arrive in OrderResponseCallback with code 10.
        client.enqueue(((LocationApi) client.service).getLocationsPage(ApiConfig.INSTANCE.getHeader(), "1", lat, lng, null, null), callback);

    }

    public final void saveAddress(boolean orderTypeElvetro, com.ixravel.solosdk.api.models.objects.Address savedAddress, boolean isEdit) {
        // Only a logged-in user with a non-null address sends a request; every other case shows
        // the "unable_to_save_address" message.
        if (SessionStore.getInstance().isLoggedIn() && savedAddress != null) {

            // The body carries only the label, telephone and instructions; the address id goes in
            // the request path.
            UpdateCustomerAddressBody bodyData = new UpdateCustomerAddressBody(savedAddress.getAttributes().getLabel(), savedAddress.getAttributes().getTelephone(), savedAddress.getAttributes().getInstructions());
            ApiClient client = ApiClient.getAddressClient();
            String translations = androidx.compose.ui.platform.h_2.d();
            String addressId = savedAddress.getId();
            AddressSaveCallback callback = new AddressSaveCallback(this, orderTypeElvetro, savedAddress, isEdit);

            client.enqueue(((CustomerApi) client.service).updateCustomerAddress(ApiConfig.INSTANCE.getHeader(), translations, addressId, bodyData), callback);
        } else {
            String translation = AppSessionStore.getInstance().translate("unable_to_save_address");
            view.showMessage(translation);
        }

    }

}
