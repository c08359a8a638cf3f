/*
 * Declares the callbacks a presenter makes on order-type, store and address screens. Most are
 * abstract, so every screen must implement them. Several have empty defaults that a screen
 * overrides only if it shows that result. Three defaults forward to an abstract method, so one
 * implementation serves both calls.
 */
package app.location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import imaging.ImageCallback;

import java.util.ArrayList;
import java.util.Set;

import ui.MvpView;

public interface OrderTypeView extends MvpView {

    void showEmptyState();

    void showMessage(String message);

    void showCityName(String cityName);

    void showStoreName(String title);

    void showStoreInfo(Store store);

    void showElvetroCar(CustomerCar car);

    void preloadImage(String imageUrl, ImageCallback callback);

    void showAddressSelected(Address address);

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time. showOrderStatuses
     * passes status lists through here as well.
     */
    void showOrderTypes(ArrayList orderTypes);

    void showStoreAtIndex(int index, Store store);

    void showError(String errorMessage);

    void showAddressLabel(String title);

    void showAddressOnMap(Address address);

    /**
     * ConfirmClickListener calls either this method or showAddressDetails with scrollTop true,
     * choosing by whether the address has a usable label.
     */
    void showDeliveryAddress(Address address, boolean scrollTop);

    void showAddressDetails(Address address, boolean scrollTop);

    void moveMapTo(LatLng address);

    void showMapForOrderType(OrderType type, LatLng position, LatLng store, LatLngBounds bounds);

    void showTimeSlot(String slot);

    void showCouponCode(String code);

    void showOrderDetails(OrderDetails orderDetails);

    void showOrderStatus(OrderStatus status, ArrayList times);

    void showOrderStatusUpdate(OrderStatus status);

    void showLoadingDialog();

    void onAddressChanged(Address newAddress);

    void onCartChanged(ArrayList cartItems, ArrayList invalidItems);

    void showMarker(LatLng position, String identifier);

    /**
     * SortTask calls this on the main thread with copies of the presenter's sorted pickup list and
     * its sorted list of other stores.
     */
    void showFilteredItems(ArrayList pickupStores, ArrayList csDelivery);

    void showSelectedFilters(Set filters);

    void showStoreWithMessage(Store store, String message);

    void showStoreOpenState(int position, Store store, boolean isOpen);

    void showTitleAndMessage(String title, String message);

    /** The customer's saved and nearby addresses are loaded; screens that list them refresh their lists. */
    default void showAddresses(ArrayList savedAddresses, ArrayList nearbyAddresses) {
    }

    void hideProgress();

    void showNoStores();

    /** Presenter results that only some screens show; the others ignore them. */
    default void onAddressSaved(String line1) {
    }

    default void onMenuItemParsed(String itemId, String itemData) {
    }

    default void onMenuSynced(Address address) {
    }

    default void onOrderCancelled() {
    }

    default void showRatings(OrderStatus status, ArrayList ratings) {
    }

    default void showSelectedCar(CustomerCar car) {
        // A screen that overrides showElvetroCar changes this result as well, unless it also
        // overrides showSelectedCar.
        showElvetroCar(car);
    }

    /** The tracking screen moves its driver marker in moveMapTo. */
    default void updateDriverLocation(LatLng location) {
        moveMapTo(location);
    }

    /** The order's statuses, sorted by sequence: the status and tracking screens show them as their list. */
    default void showOrderStatuses(ArrayList statuses) {
        showOrderTypes(statuses);
    }
}
