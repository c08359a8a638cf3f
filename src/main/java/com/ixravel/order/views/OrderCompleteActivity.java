/*
 * Shows the screen that ends an order: a title, a message and a button that leads on through
 * OrderNavClickListener. onCreate inflates the layout, binds the three views with ButterKnife and
 * creates a StoreSelectionPresenter with this activity as its view. onResume starts that presenter
 * each time the screen comes back to the front. Apart from onCreate, onResume, setPresenter and
 * the three setup methods, each overridden method has an empty body. Data the presenter pushes,
 * such as orders, stores, map targets or errors, therefore changes nothing on this screen.
 */
package com.ixravel.order.views;

import common.Fonts;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.order.OrderNavClickListener;
import app.cart.AppSessionStore;
import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;
import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.ArrayList;
import java.util.Set;

public class OrderCompleteActivity extends BaseActivity implements OrderTypeView {

    /**
     * Typed as the contract, yet onResume casts it to StoreSelectionPresenter, so any other
     * implementation passed in through setPresenter would make that cast throw ClassCastException.
     */
    public OrderTypeContract presenter;

    @BindView(R.id.order)
    Button order;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.message)
    TextView message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);

        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated content view; until then title, message and order are null.
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its callbacks land in the methods
        // below, nearly all of which ignore them.
        presenter = new StoreSelectionPresenter(this);
    }

    @Override
    public void onResume() {
        // Starting on every resume, not only once in onCreate, lets the presenter run again
        // whenever the screen returns.
        super.onResume();
        ((StoreSelectionPresenter) presenter).start();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OrderTypeContract) presenter;
    }

    /**
     * Empty, as are the other presenter callbacks that follow: no map or data views are bound on
     * this screen.
     */
    @Override
    public void showMapForOrderType(OrderType order, LatLng latLng, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public void preloadImage(String image, imaging.ImageCallback callback) {

    }

    @Override
    public void showTitleAndMessage(String titleText, String messageText) {

    }

    @Override
    public void showOrderTypes(ArrayList orderTypes) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showMarker(LatLng target, String name) {

    }

    @Override
    public void moveMapTo(LatLng target) {

    }

    @Override
    public void showAddressSelected(Address address) {

    }

    @Override
    public void showAddressDetails(Address address, boolean isSelected) {

    }

    @Override
    public void showStoreInfo(Store store) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus, ArrayList rawData) {

    }

    @Override
    public void showOrderStatusUpdate(OrderStatus orderStatus) {

    }

    @Override
    public void showAddressLabel(String label) {

    }

    @Override
    public void showAddressOnMap(Address address) {

    }

    @Override
    public void showTimeSlot(String timeSlot) {

    }

    @Override
    public void showDeliveryAddress(Address address, boolean isValid) {

    }

    @Override
    public void showElvetroCar(CustomerCar car) {

    }

    @Override
    public void showCouponCode(String couponCode) {

    }

    @Override
    public void showFilteredItems(ArrayList items, ArrayList filters) {

    }

    @Override
    public void showSelectedFilters(Set selectedFilters) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoStores() {

    }

    @Override
    public void showStoreName(String storeName) {

    }

    @Override
    public void showStoreOpenState(int state, Store store, boolean isCurrent) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showStoreWithMessage(Store store, String message) {

    }

    @Override
    public void showStoreAtIndex(int index, Store store) {

    }

    @Override
    public void showCityName(String cityName) {

    }

    @Override
    public void onAddressChanged(Address newAddress) {

    }

    @Override
    public void onCartChanged(ArrayList items, ArrayList filters) {

    }

    @Override
    public void setupFonts() {
        // Needs the fields bound in onCreate; before ButterKnife.bind they are null and these
        // calls would throw NullPointerException.
        title.setTypeface(Fonts.getLightTypeface());
        message.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public void setupTranslations() {
        // Title and message are translated through ViewInflater by key, while the button label is
        // looked up directly in the session store's translations and set as text.
        ViewInflater.translateText("order_status_caps", title);
        ViewInflater.translateText("order_complete", message);
        order.setText(AppSessionStore.getInstance().translate("order_again"));
    }

    @Override
    public void setupViews() {
        // The listener receives this activity and the selector 2; what a click does is decided
        // inside OrderNavClickListener.
        order.setOnClickListener(new OrderNavClickListener(this, 2));
    }
}
