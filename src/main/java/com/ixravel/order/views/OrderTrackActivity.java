/*
 * Shows one order's tracking screen through the OrderTypeView callbacks that a
 * StoreSelectionPresenter drives. onCreate builds the presenter and gives it a Geocoder in the
 * app's region locale. Each onResume starts the presenter and requests the order named by the
 * "order_id" extra, with an OrderResponseCallback tied to that presenter. When the presenter
 * reports the status list through showOrderTypes, a second request fetches the store location for
 * the order's location id. The map field is never assigned in this class, and until it is set,
 * marker drawing and map padding are skipped.
 */
package com.ixravel.order.views;

import common.Fonts;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.location.StoreSelectionPresenter;
import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.OrderResponseCallback;
import app.location2.LocationTracker;
import app.cart.AppSessionStore;
import app.cart.AppHelper;
import app.tasks2.DispatchRunnable;
import app.typeref.ViewFinder;
import app.api3.LocationApi;
import app.api3.OrderApi;
import app.api2.ApiClient;
import app.ui.adapter.MultiTypeRecyclerAdapter;
import app.order.OrderNavClickListener;
import realtime.AblyRealtimeManager;
import views.ViewInflater;
import translation.Translations;
import imaging.ImageCallback;
import json.GsonHolder;
import formatting.PriceFormatter;
import config.ApiConfig;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;
import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Set;

/**
 * Screen that tracks one order. Each resume reloads the order named by the "order_id"
 * extra, shows its code, status list and cancel button, and places start and end markers on the
 * map. Most OrderTypeView callbacks are empty here.
 */
public class OrderTrackActivity extends BaseActivity implements OrderTypeView {

    /**
     * onCreate stores a StoreSelectionPresenter here, and several methods cast this field back to
     * that type. A presenter of another OrderTypeContract type handed to setPresenter would make
     * those casts throw ClassCastException.
     */
    public OrderTypeContract presenter;

    /**
     * While this is null, showMapForOrderType adds no markers and showOrderTypes sets no padding.
     */
    public GoogleMap map;

    @BindView(R.id.back)
    ImageButton back;
    /**
     * Set once showMapForOrderType has placed the markers and moved the camera (left where it is
     * when there are no bounds); nothing in this class sets it back to false.
     */
    public boolean routeDrawn = false;
    /**
     * startMarker and endMarker keep the markers last added by showMapForOrderType, so the next
     * call can remove them before drawing new ones.
     */
    public Marker startMarker, endMarker, trackingMarker;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.id_label)
    TextView idLabel;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.tracking_status)
    TextView trackingStatus;
    @BindView(R.id.cancel)
    MaterialButton cancel;
    @BindView(R.id.order_statuses_recycler_view)
    RecyclerView orderStatusesRecyclerView;
    /**
     * Built in setupViews with 3, this activity and the presenter. showOrderTypes only calls
     * notifyDataSetChanged on it and never hands it the list it receives.
     */
    public MultiTypeRecyclerAdapter statusesAdapter;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_track);
        ButterKnife.bind(this);

        // The presenter takes this activity as its view, and its Geocoder uses the region locale
        // from AppHelper.
        StoreSelectionPresenter storeSelectionPresenter = new StoreSelectionPresenter(this);
        this.presenter = storeSelectionPresenter;
        storeSelectionPresenter.geocoder = new Geocoder(this, AppHelper.getInstance().getRegionLocale());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next onResume read the order_id of the new intent
        // instead of the one that first started the activity.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((StoreSelectionPresenter) presenter).start();
        // If there are no extras, or no "order_id" key, showError shows a toast and closes the
        // screen instead of loading.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("order_id")) {
            // In this class the loading dialog is dismissed only by showMapForOrderType,
            // showMessage or showError.
            showLoadingDialog();
            String orderId = extras.getString("order_id");

            StoreSelectionPresenter storeSelectionPresenter = (StoreSelectionPresenter) presenter;
            ApiClient apiClient = ApiClient.forOrders();
            // The presenter and tag 12 go to OrderResponseCallback; showOrderTypes uses tag 3 for
            // the store location request.
            OrderResponseCallback callback = new OrderResponseCallback(storeSelectionPresenter, 12);
            // The include string asks for items, location, customer address, payments and
            // loyalty-points transactions to be embedded in the one order response.
            apiClient.enqueue(((OrderApi) apiClient.service).getOrder(ApiConfig.instance.getToken(), orderId,
                    "items,location,customerAddress,payments,loyalty-points-transactions"), callback);
        } else {
            showError(AppSessionStore.getInstance().translate("retrieving_order_details_error"));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The realtime client is closed on every pause, including when another screen only covers
        // this one.
        AblyRealtimeManager.instance.getClient().close();

    }

    @Override
    public final void setupFonts() {
        code.setTypeface(Fonts.getLightTypeface());
        trackingStatus.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public final void setupTranslations() {
        ViewInflater.applyTranslation("order_tracking", title);
        ViewInflater.applyTranslation("your_order_id", idLabel);
        ViewInflater.applyButtonTranslation("cancel_order", cancel);
        Translations.applyTranslation("tracking_status", "Tracking status", trackingStatus);
    }

    @Override
    public final void setupViews() {
        // The panel starts hidden, and showOrderTypes anchors it once the status list has been
        // reported.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        // The back and cancel buttons share OrderNavClickListener and are told apart by the second
        // argument, 0 for back and 1 for cancel.
        back.setOnClickListener(new OrderNavClickListener(this, 0));
        SupportMapFragment fragment = ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));
        // If the layout has no map fragment, no LocationMapCallback is registered.
        if (fragment != null) {
            fragment.getMapAsync(new LocationMapCallback(this, 0));
        }


        cancel.setOnClickListener(new OrderNavClickListener(this, 1));

        orderStatusesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        statusesAdapter = new MultiTypeRecyclerAdapter(3, this, presenter);
        orderStatusesRecyclerView.setAdapter(statusesAdapter);
    }

    @Override
    public final void showCityName(String storeName) {

    }

    @Override
    public final void showStoreName(String storeName) {

    }

    @Override
    public final void showTimeSlot(String slot) {

    }

    public final void showLocationName(String locationName) {

    }

    public final void showAddress(Address address) {

    }

    @Override
    public final void showDeliveryAddress(Address address, boolean loadMap) {

    }

    public final void showSelectedAddress(Address address, boolean fromSelection) {

    }

    /**
     * With fine location granted, the presenter gets a LocationTracker. Otherwise fixed
     * coordinates are stored as the order latitude and longitude strings, and the permission is
     * requested with code 1, whose answer returns through onRequestPermissionsResult.
     */
    public final void checkLocationPermission() {
        int isPermitted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (isPermitted == PackageManager.PERMISSION_GRANTED) {

            ((StoreSelectionPresenter) presenter).setLocationTask(new LocationTracker(this));
        } else {
            // default coordinates are used until the permission is granted
            AppSessionStore.getInstance().setOrderLatitude(String.valueOf(24.7193534));
            AppSessionStore.getInstance().setOrderLongitude(String.valueOf(46.4861749));

            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OrderTypeContract) presenter;
    }

    @Override
    public final void showMessage(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every error reported here closes the screen after showing the toast; a Toast stays on screen
     * after its activity finishes.
     */
    @Override
    public final void showError(String errorMessage) {
        dismissDialogs();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        finish();

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showNoStores() {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void preloadImage(String url, ImageCallback callback) {

    }

    /**
     * Marker roles swap with the order type. For DELIVERY the order location gets marker_start and
     * the delivery location gets the scaled marker_location; PICKUP and DINE_IN reverse this. Old
     * markers are removed even when map is null, but new ones are added only when map is set.
     */
    @Override
    public final void showMapForOrderType(OrderType type, LatLng orderLocation, LatLng deliveryLocation, LatLngBounds bounds) {

        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        if (map != null) {

            if (orderLocation != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(orderLocation);
                // In the Maps SDK an anchor is a fraction of the icon's width and height. (0.25,
                // 0.5) puts the position a quarter in from the left edge at mid-height, and the
                // end marker's (0.5, 0.9) puts it near the bottom center.
                markerOptions.anchor(0.25f, 0.5f);

                // type must not be null, because a switch on a null enum throws
                // NullPointerException. Any other value leaves the default marker icon.
                switch (type) {
                    case DELIVERY:
                        markerOptions.icon(ErrorLogger.getMarkerIcon(R.drawable.marker_start, this));
                        break;
                    case PICKUP:
                    case DINE_IN:
                        Bitmap bmp = ErrorLogger.drawableBitmap(R.drawable.marker_location, this);
                        // The bitmap is resized to exactly 95 by 95 pixels with filtering,
                        // whatever its aspect ratio.
                        bmp = Bitmap.createScaledBitmap(bmp, 95, 95, true);
                        markerOptions.icon(ViewFinder.fromBitmap(bmp));
                        break;
                }

                startMarker = map.addMarker(markerOptions);
            }

            if (deliveryLocation != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(deliveryLocation);
                markerOptions.anchor(0.5f, 0.9f);

                switch (type) {
                    case PICKUP:
                    case DINE_IN:
                        markerOptions.icon(ErrorLogger.getMarkerIcon(R.drawable.marker_start, this));
                        break;
                    case DELIVERY:
                        Bitmap bmp = ErrorLogger.drawableBitmap(R.drawable.marker_location, this);
                        bmp = Bitmap.createScaledBitmap(bmp, 95, 95, true);
                        markerOptions.icon(ViewFinder.fromBitmap(bmp));
                        break;
                }

                endMarker = map.addMarker(markerOptions);
            }

            // This is set whenever map exists, even if both locations were null and no marker was
            // added.
            routeDrawn = true;
            // The camera moves only when bounds are given, with 120 passed alongside them;
            // otherwise it stays where it is.
            if (bounds != null) {
                map.animateCamera(GsonHolder.newBoundsUpdate(bounds, 120));
            }
            // Dismissal sits inside the map check, so the onResume loading dialog closes here only
            // when map is set.
            dismissDialogs();

        }
    }

    /**
     * Only the list's size is read: a non-empty list shows the status header and list, and an
     * empty one hides both. In either case the panel is anchored, the map's bottom 360 dp is
     * padded, and the store location is requested.
     */
    @Override
    public final void showOrderTypes(ArrayList list) {
        // list must not be null, or size() throws NullPointerException.
        if (list.size() > 0) {
            statusesAdapter.notifyDataSetChanged();
            trackingStatus.setVisibility(View.VISIBLE);
            orderStatusesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            trackingStatus.setVisibility(View.GONE);
            orderStatusesRecyclerView.setVisibility(View.GONE);
        }

        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

        if (map != null) {
            map.setPadding(0, 0, 0, ErrorLogger.dpToPx(360, this));
        }

        StoreSelectionPresenter storeSelectionPresenter = (StoreSelectionPresenter) presenter;
        ApiClient apiClient = ApiClient.forLocations();
        // The presenter's orderDetails must be non-null here, since its location id is read to
        // build the request.
        String locationId = String.valueOf(storeSelectionPresenter.orderDetails.getLocationId());
        OrderResponseCallback callback = new OrderResponseCallback(storeSelectionPresenter, 3);
        apiClient.enqueue(((LocationApi) apiClient.service).getStoreLocation(locationId, ApiConfig.instance.getToken()), callback);
    }

    @Override
    public final void showStoreWithMessage(Store store, String message) {

    }

    @Override
    public final void onCartChanged(ArrayList addedItems, ArrayList updatedItems) {

    }

    @Override
    public final void showStoreInfo(Store store) {

    }

    @Override
    public final void showStoreOpenState(int state, Store store, boolean fromSelection) {

    }

    @Override
    public final void showOrderStatus(OrderStatus payload, ArrayList availableStatuses) {

    }

    @Override
    public final void showOrderStatusUpdate(OrderStatus payload) {

    }

    @Override
    public final void showFilteredItems(ArrayList items, ArrayList tabs) {

    }

    @Override
    public final void showSelectedFilters(Set itemFilters) {

    }

    /**
     * Shows the first usable identifier among the display id, the code and the id, treating null,
     * empty or the text "null" as missing. For example, display id "null" with code "A12" shows
     * "A12". The id is used even if it is itself missing.
     */
    @Override
    public final void showOrderDetails(OrderDetails order) {

        //set order code
        String code = order.getDisplayId();
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("null"))
            code = order.getCode();
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("null"))
            code = order.getId();

        this.code.setText(PriceFormatter.format(code));

        //show/hide cancel button
        boolean hideForConcept = AppSessionStore.getInstance().getConceptKey().equals("CGqbTzpyKa9");
        // Cancel is shown only when the concept key differs from one fixed key, the order can be
        // cancelled, and its status sequence is below FINISHED's value. Because of short-circuit
        // evaluation, getOrderStatus is read only when the first two checks pass.
        cancel.setVisibility((!hideForConcept && order.isCanCancel() && order.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showTitleAndMessage(String title, String message) {

    }

    @Override
    public final void moveMapTo(LatLng location) {
        // The work is posted to the UI thread, so callers on background threads can use this
        // method.
        runOnUiThread(new DispatchRunnable(21, this, location));
    }

    @Override
    public final void showMarker(LatLng location, String markerTitle) {

    }

    @Override public final void showElvetroCar(com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar car) { }
    @Override public final void showAddressSelected(Address address) { }
    @Override public final void showStoreAtIndex(int index, Store store) { }
    @Override public final void showAddressLabel(String title) { }
    @Override public final void showAddressOnMap(Address address) { }
    @Override public final void showAddressDetails(Address address, boolean scrollTop) { }
    @Override public final void showCouponCode(String code) { }
    @Override public final void onAddressChanged(Address newAddress) { }

    /**
     * Request code 1 re-runs the permission check whatever the result code, so either the granted
     * branch or the fixed-coordinate branch is applied again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            checkLocationPermission();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first permission under request code 1 re-runs
        // checkLocationPermission. That call then takes the granted branch, while a denial leaves
        // the fixed coordinates in place.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                checkLocationPermission();
            }
        }
    }


}
