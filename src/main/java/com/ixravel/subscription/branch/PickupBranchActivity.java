/*
 * Lets the user pick a pickup branch from a list and a map, and returns the choice to the
 * launching screen. Stores reach the screen through showFilteredItems, which draws one marker per
 * store titled with its list index and preselects the store whose id came in the selectedId extra.
 * A selection passes through storesAdapter, the confirm button and updateMarkers, which restyles
 * the chosen marker and centres the camera, or opens driving directions. confirm writes the chosen
 * store's id and name onto the launching intent and finishes with RESULT_OK.
 */
package com.ixravel.subscription.branch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import imaging.ImageCallback;

import translation.Translations;

import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.pickup.PickupBranchReadyCallback;
import app.location2.LocationTracker;
import app.text.ScrollDistanceHelper;
import app.typeref.ViewFinder;

import logging.ErrorLogger;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.common.api.ResolvableApiException;
import translation.Translations;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import json.GsonHolder;

import com.google.android.gms.maps.GoogleMap;

import ui.adapters.StoreAdapter;

import java.util.ArrayList;
import java.util.Set;

import formatting.PriceFormatter;

public class PickupBranchActivity extends BaseActivity implements OrderTypeView {
    @BindView(R.id.confirm)
    MaterialButton confirm;
    @BindView(R.id.left_label)
    AppCompatTextView leftLabel;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.order_type_label)
    AppCompatTextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    AppCompatTextView orderTypeLocation;
    @BindView(R.id.location)
    FloatingActionButton location;
    @BindView(R.id.stores_list)
    RecyclerView storesList;
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout slidingPanel;
    public StoreSelectionPresenter storePresenter;
    public GoogleMap mapController;
    public StoreAdapter storesAdapter;
    /**
     * One marker per store, in list order; each title is the store's index as text, and marker
     * taps and updateMarkers use it to find the store.
     */
    public final ArrayList<Marker> storeMarkers = new ArrayList<>();
    /**
     * The single user-location marker; showMarker removes the old one before adding a new one.
     */
    public Marker locationMarker;
    /**
     * Id of the store to preselect; empty means none, and onCreate turns a missing extra into
     * empty so later isEmpty checks need no null test.
     */
    public String selectedStoreId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_branch);
        // Views are bound right after the layout is set, before the presenter is created and
        // started.
        ButterKnife.bind(this);
        selectedStoreId = getIntent().getStringExtra("selectedId");
        if (selectedStoreId == null) {
            selectedStoreId = "";
        }
        // The presenter gets this activity as its view, so the show callbacks below are how it
        // reports back.
        storePresenter = new StoreSelectionPresenter(this);
        storePresenter.start();
        // A failure here is printed and swallowed, so the activity still opens.
        try {
            storePresenter.loadStoresFromDatabase(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void preloadImage(String imageUrl, ImageCallback callback) {

    }

    @Override
    public void showStoreInfo(Store store) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus, ArrayList orderstatusItemList) {

    }

    @Override
    public void showOrderStatusUpdate(OrderStatus orderStatus) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void onCartChanged(ArrayList items, ArrayList removedItems) {

    }

    @Override
    public void showCityName(String cityName) {

    }

    @Override
    public void showAddressLabel(String deliveryAddress) {

    }

    @Override
    public void showStoreName(String name) {

    }

    @Override
    public void onAddressChanged(Address address) {

    }

    @Override
    public void showAddressSelected(Address address) {

    }

    @Override
    public void showDeliveryAddress(Address address, boolean isTypePickup) {

    }

    @Override
    public void showAddressDetails(Address address, boolean isTypePickup) {

    }

    @Override
    public void showStoreAtIndex(int index, Store store) {

    }

    /**
     * Applies a selection at a list position: names the store in the label when one is given,
     * selects the row, and makes confirm focusable and clickable only while the adapter holds a
     * position other than -1. updateMarkers is called with openMaps false, so this path only
     * restyles markers and moves the camera and never opens directions.
     */
    @Override
    public void showStoreOpenState(int selectedPosition, Store store, boolean highlight) {
        if (store != null) {
            orderTypeLocation.setText(store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
        }
        storesAdapter.select(selectedPosition, true);
        confirm.setBackgroundColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        confirm.setFocusable(storesAdapter.selectedPosition != -1);
        confirm.setClickable(storesAdapter.selectedPosition != -1);
        updateMarkers(selectedPosition, false);
    }

    @Override
    public void showStoreWithMessage(Store store, String message) {

    }

    @Override
    public void showTimeSlot(String timeSlot) {

    }

    @Override
    public void showElvetroCar(CustomerCar car) {

    }

    @Override
    public void showCouponCode(String couponCode) {

    }

    @Override
    public void showAddressOnMap(Address address) {

    }

    @Override
    public void showMapForOrderType(OrderType orderType, LatLng location, LatLng fromLocation, LatLngBounds address) {

    }

    @Override
    public void showTitleAndMessage(String title, String message) {

    }

    @Override
    public void showFilteredItems(ArrayList stores, ArrayList pickedServices) {
        // An empty result leaves both the list and the map unchanged.
        if (!stores.isEmpty()) {
            storesAdapter.notifyDataSetChanged();
            // Markers are built only when none exist yet, so later results reuse the first set.
            if (storeMarkers.isEmpty()) {
                for (int i = 0; i < stores.size(); i++) {
                    Store store = (Store) stores.get(i);
                    MarkerOptions markerOption = new MarkerOptions();
                    // The marker title holds the store's position in the list
                    markerOption.title(String.valueOf(i));
                    markerOption.position(new LatLng(
                        store.getAttributes().getLat(),
                        store.getAttributes().getLng()
                    ));
                    // Every pin starts with the unselected drawable; updateMarkers later swaps the
                    // icon of the chosen one.
                    markerOption.icon(ErrorLogger.markerIconFromResource(R.drawable.marker_store_unselected, this));
                    // Anchor (0.5, 1) puts the bottom centre of the pin on the store's
                    // coordinates.
                    markerOption.anchor(0.5f, 1f);
                    
                    // mapController must already hold the map here, since addMarker is called on
                    // it.
                    Marker marker = mapController.addMarker(markerOption);
                    // Store pins are hidden while the session's order type is DELIVERY.
                    marker.setVisible(
                        AppSessionStore.getInstance().getOrderType() != OrderType.DELIVERY
                    );
                    storeMarkers.add(marker);
                }
            }
            if (!selectedStoreId.isEmpty()) {
                // A negative position means the id was not found and nothing is preselected; if
                // the id sits at position 3, row 3 and marker "3" are shown as selected.
                int selPos = storePresenter.indexOfStore(selectedStoreId, true, false);
                if (selPos >= 0) {
                    showStoreOpenState(selPos, (Store) storePresenter.pickupStores.get(selPos), true);
                }
            }
        }
    }

    @Override
    public void showNoStores() {

    }

    @Override
    public void showSelectedFilters(Set selectedFilters) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void moveMapTo(LatLng latLng) {

    }

    @Override
    public void showMarker(LatLng latLng, String placeName) {
        // Switches the location button to its enabled icon, tinted with the main colour.
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
        if (locationMarker != null) {
            // Only one location marker exists at a time.
            locationMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.marker_location);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Scaled to 110 by 110 pixels before tinting.
        bitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true);
        // Tint the location marker with the app's main colour
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // SRC_IN keeps the bitmap's alpha and fills it with the main colour. The bitmap is drawn
        // onto itself, so the shape stays and only the hue changes.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        options.icon(ViewFinder.fromBitmap(bitmap));
        // A centred anchor, unlike the store pins, so the icon sits on the position itself.
        options.anchor(0.5f, 0.5f);
        
        locationMarker = mapController.addMarker(options);
        // moveCamera jumps without animation to the location at zoom 11.
        mapController.moveCamera(GsonHolder.newLatLngZoom(latLng, 11f));
    }

    @Override
    public void showOrderTypes(ArrayList orderTypes) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        // Each label gets the translation for its key; the second argument is the default text.
        Translations.setTranslatedText("cancel", "CANCEL", leftLabel);
        Translations.setTranslatedText("pick_branch", "PICK BRANCH", title);
        Translations.setTranslatedText("no_branch_picked", "No branch picked", orderTypeLocation);
        Translations.setTranslatedText("pick_up_from", "PICKUP FROM", orderTypeLabel);
        Translations.setTranslatedText("confirm_caps", "CONFIRM", confirm);
    }

    @Override
    public void setupViews() {
        slidingPanel.setScrollableViewHelper(new ScrollDistanceHelper());
        // The map is requested asynchronously, and PickupBranchReadyCallback receives it together
        // with this activity.
        SupportMapFragment orderTypeMap = (SupportMapFragment) getSupportFragmentManager()
            .findFragmentById(R.id.order_type_map);
        orderTypeMap.getMapAsync(new PickupBranchReadyCallback(this));
        storesList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads stores from the same presenter that updateMarkers and confirm query.
        storesAdapter = new StoreAdapter(storePresenter, true, false);
        storesList.setAdapter(storesAdapter);
    }

    public void checkLocationPermission() {
        // With the permission granted, the presenter gets a LocationTracker for this activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            storePresenter.setLocationTask(new LocationTracker(this));
        } else {
            // Without it, fixed default coordinates are stored as the order location before the
            // permission prompt with request code 1 is shown.
            AppSessionStore.getInstance().setOrderLatitude(String.valueOf(24.7193534));
            AppSessionStore.getInstance().setOrderLongitude(String.valueOf(46.4861749));
            ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1);
        }
    }

    public void requestCurrentLocation() {
        // Only checks the device location settings for a high-accuracy request with a 60,000 ms
        // interval (1000 * 60) and no minimum displacement; a successful check is not handled
        // here.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(1000 * 60L);
        mLocationRequest.setSmallestDisplacement(0);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(mLocationRequest);
        // setAlwaysShow(true) marks location as required, which changes the wording of the
        // settings dialog.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
        LocationServices.getSettingsClient(this)
            .checkLocationSettings(settingsRequest)
            .addOnFailureListener(e -> {
                // Location off: ask to turn it on
                if (e instanceof ResolvableApiException) {
                    // Only resolvable failures open the system dialog, with result code 1001. An
                    // error while starting it is ignored, and so are all other failures.
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(this, 1001);
                    } catch (Exception ignored) {
                    }
                }
            });
    }

    /**
     * With openMaps true and selectedPosition equal to the adapter's selection, this opens
     * directions and returns without touching the markers. Otherwise the marker titled
     * selectedPosition gets a rendered view as its icon and the camera centres on it, and every
     * other marker gets the unselected pin. For 2, marker "2" is highlighted and "0", "1" and "3"
     * are reset. For -1 no marker matches, all are reset and the camera stays put.
     */
    public void updateMarkers(int selectedPosition, boolean openMaps) {
        // Tapping the already selected store opens directions to it in Google Maps
        if (openMaps) {
            if (storesAdapter.selectedPosition == selectedPosition) {
                Store store = storePresenter.getStore(selectedPosition, true, false);
                // The directions address has an empty last path segment, api 1, driving mode and a
                // "lat,lng" destination taken from the store.
                Uri gmmIntentUri = new Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps").appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("destination",
                        store.getAttributes().getLat() + "," +
                            store.getAttributes().getLng()
                    ).build();
                // An origin "lat,lng" built from the session's order coordinates is added only
                // when a user location is known.
                if (PriceFormatter.hasUserLocation()) {
                    gmmIntentUri = gmmIntentUri.buildUpon()
                        .appendQueryParameter("origin",
                        AppSessionStore.getInstance().getOrderLatitude() + "," + AppSessionStore.getInstance().getOrderLongitude()
                        ).build();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(intent);
                return;
            }
        }

        for (Marker marker : storeMarkers) {
            if (marker.getTitle() != null && marker.getTitle().equals(String.valueOf(selectedPosition))) {
                Store store = storePresenter.getStore(selectedPosition, true, false);
                LayoutInflater inflater =
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The marker_store layout is inflated without a parent and rendered to a bitmap,
                // because a map marker icon can only be an image.
                View markerView = inflater.inflate(R.layout.marker_store, null);
                MaterialButton openMapBtn = markerView.findViewById(R.id.open);
                // The button text uses the translation for the key, with the given English text as
                // its default.
                openMapBtn.setText(AppSessionStore.getInstance().translateWithDefault("open_in_google_maps", "Open in Google Maps"));
                openMapBtn.setOnClickListener(view -> {
                    openMapBtn.setBackgroundColor(Color.parseColor("#7045E2"));
                    openMapBtn.setTextColor(Color.WHITE);
                    openMapBtn.setIconTintResource(R.color.white);
                    if (PriceFormatter.hasUserLocation()) {
                        new Handler().postDelayed(() -> {
                            updateMarkers(selectedPosition, true);
                        }, 500);
                    } else {
                        GsonHolder.hideMap(this, openMapBtn);
                    }
                });
                // The view is rendered again on each selection, so the icon reflects the current
                // translation.
                Bitmap bmpleaf = ErrorLogger.bitmapFromView(this, markerView);

                marker.setIcon(ViewFinder.fromBitmap(bmpleaf));
                // The selected icon uses anchor 0.1, and unselected markers go back to 1.
                marker.setAnchor(0.5f, 0.1f);
                // The camera jumps to the selected marker at zoom 11.
                mapController.moveCamera(GsonHolder.newLatLngZoom(marker.getPosition(), 11f));
            } else {
                marker.setIcon(ErrorLogger.markerIconFromResource(R.drawable.marker_store_unselected, this));
                marker.setAnchor(0.5f, 1f);
            }
        }
    }

    @OnClick
    public void back() {
        finish();
    }

    @OnClick
    public void confirm() {
        // Relies on a selection existing; confirm is made clickable only while the selected
        // position is not -1.
        Store store = storePresenter.getStore(storesAdapter.selectedPosition, true, false);
        // The launching intent is reused as the result, so its other extras go back too and
        // selectedId is overwritten.
        Intent intent = getIntent();
        intent.putExtra("selectedId", store.getId());
        intent.putExtra("branchName", store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick
    public void location() {
        requestCurrentLocation();
    }
}
