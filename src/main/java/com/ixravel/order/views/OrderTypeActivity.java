/*
 * Runs the screen where the user picks delivery, pickup or dine-in, with a map, lists of their
 * addresses and a list of stores. onCreate builds a StoreSelectionPresenter with a Geocoder, and
 * onResume reads the intent flags, starts the presenter, asks for the user's location, selects the
 * tab matching the session's order type and loads addresses and stores. The presenter reports back
 * through the OrderTypeView callbacks, and the activity redraws map markers, lists and buttons
 * from them. The activity shares state with the presenter: marker titles and adapter positions
 * both index the presenter's lists. A finished choice is written into AppSessionStore and
 * MainActivity is brought forward with the menu and cart flags.
 */
package com.ixravel.order.views;

import common.Fonts;
import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.MultiTypeHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapters.AddressAdapter;
import ui.adapters.StoreAdapter;

import anim.AnimationResources;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.location.OrderTypeView;
import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;

import formatting.PriceFormatter;

import imaging.ImageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.cart.AppSessionStore;
import app.cart.AppHelper;
import app.cart.SessionStore;

import app.text.ScrollDistanceHelper;
import app.format.SaveCardController;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import app.location2.LocationTracker;

import views.ViewInflater;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import logging.ErrorLogger;

public class OrderTypeActivity extends BaseActivity implements OrderTypeView {
    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult branches on them to
     * retry the location lookup or the phone call.
     */
    static final int LOCATION_PERMISSION = 1;
    static final int CALL_PERMISSION = 2;
    /**
     * Declared as the contract, but every use below casts it to StoreSelectionPresenter, so
     * setPresenter with any other implementation makes those casts throw ClassCastException.
     */
    public OrderTypeContract presenter;
    /**
     * Dereferenced without a null check in showMarker, showFilteredItems and updateStoreMarker, so
     * those callbacks must only arrive after the map has been assigned.
     */
    public GoogleMap googleMap;
    /**
     * Only one current-location marker exists at a time: showMarker removes the previous one
     * before adding the new one.
     */
    public Marker currentLocationMarker;
    /**
     * Set from the "home", "menu" and "cart" intent extras in onResume and forwarded to the next
     * screen on back and on a completed choice.
     */
    public boolean fromHome = false;
    public boolean showMenu = false;
    public boolean showCart = false;
    /**
     * True while the location permission dialog is pending. The onResume that follows the dialog
     * therefore skips asking again, and it clears the flag so later resumes ask as usual.
     */
    public boolean locationRequested = false;
    public boolean moveCameraOnUpdate = true;
    /**
     * Read only by showMarker: true animates to the point at zoom 15, false pans there at the
     * current zoom.
     */
    public boolean keepZoom = true;
    /**
     * Holds the store Markers from showFilteredItems. Each title is the store's index in that
     * filtered list as a string, and updateStoreMarker finds the selected store by that title.
     */
    public ArrayList storeMarkers = new ArrayList<>();
    @BindView(R.id.currentLocationContainer)
    MaterialCardView currentLocationContainer;
    @BindView(R.id.addressContainer)
    MaterialCardView addAddressContainer;
    @BindView(R.id.currentLocationLabel)
    TextView currentLocationLabel;
    @BindView(R.id.locationContainerIcon)
    ImageView currentLocationIcon;
    @BindView(R.id.currentLocation)
    TextView currentLocation;
    @BindView(R.id.addAddressLabel)
    TextView addAddress;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.slidingPanel)
    SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.storesContainer)
    RecyclerView storesRecyclerView;
    @BindView(R.id.continueButton)
    TextView storesContinue;

    @BindView(R.id.mapLocationContainer)
    RelativeLayout deliveryLocation;

    @BindView(R.id.addressesScrollView)
    NestedScrollView addressesNestedScrollView;
    @BindView(R.id.homeAddressesLabel)
    TextView homeAddressesLabel;
    @BindView(R.id.homeAddressesContainer)
    RecyclerView homeAddressesRecyclerView;
    /**
     * Selection in the home, work and other lists is tracked by selectedPosition, where -1 means
     * nothing is selected. showDeliveryMode reads all three to decide whether the continue button
     * shows.
     */
    public AddressAdapter homeAddressesAdapter;

    @BindView(R.id.workAddressesLabel)
    TextView workAddressesLabel;
    @BindView(R.id.workAddressesContainer)
    RecyclerView workAddressesRecyclerView;
    public AddressAdapter workAddressesAdapter;

    @BindView(R.id.otherAddressesLabel)
    TextView otherAddressesLabel;
    @BindView(R.id.otherAddressesContainer)
    RecyclerView otherAddressesRecyclerView;
    public AddressAdapter otherAddressesAdapter;

    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.mapMarker)
    ImageView marker;
    @BindView(R.id.addresses_continue)
    TextView addressesContinue;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.confirmLocation)
    MaterialButton confirmLocation;

    @BindView(R.id.mapContainer)
    ConstraintLayout mapContainer;

    @BindView(R.id.searchContainer)
    CardView searchContainer;

    /**
     * Indexes stores in the same order as the marker titles, so showStoreOpenState can pass one
     * index to both the adapter and updateStoreMarker.
     */
    public StoreAdapter storesAdapter;

    /**
     * If fine location is granted, a new LocationTracker is handed to the presenter. Otherwise
     * fixed fallback coordinates are written to the session and permission is requested, and a
     * grant comes back through onRequestPermissionsResult into this method again.
     */
    public final void requestUserLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ((StoreSelectionPresenter) presenter).setLocationTask(new LocationTracker(this));
        } else {
            // Must be set before requestPermissions, because the dialog pauses the activity and
            // the resume after it would otherwise call this method again.
            locationRequested = true;

            // default coordinates until the permission is granted
            AppSessionStore.getInstance().setOrderLatitude(String.valueOf(24.7193534));
            AppSessionStore.getInstance().setOrderLongitude(String.valueOf(46.4861749));

            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
        }
    }

    // Setting Up Global Location settings
    public final void checkLocationSettings() {
        // Builds a single high-accuracy request: an interval of 60000 ms (one minute) and a
        // smallest displacement of 0, so any movement qualifies.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60000L); // in ms
        locationRequest.setSmallestDisplacement(0.0F); // 0 meters
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList requests = new ArrayList<>();
        requests.add(locationRequest);

        // The settings client checks the device's location settings against that request, and the
        // result goes to the completion listener built from this activity.
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build()).addOnCompleteListener(new MultiTypeHolder(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields would find no
        // views.
        setContentView(R.layout.activity_order_type);
        // binding views
        ButterKnife.bind(this);

        // The presenter gets this activity as its view. Its geocoder then uses the app's region
        // locale, so address names found from coordinates follow that region's language.
        presenter = new StoreSelectionPresenter(this);
        // setup Location Presenter Data
        ((StoreSelectionPresenter) presenter).geocoder = new Geocoder(this, AppHelper.getInstance().getRegionLocale());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so the getIntent call in onResume reads the new extras when
        // an existing instance is reused, as with FLAG_ACTIVITY_REORDER_TO_FRONT.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A flag changes only when its key is present; a missing key keeps the value from an
        // earlier intent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("home")) {
                fromHome = bundle.getBoolean("home");
            }
            if (bundle.containsKey("menu")) {
                showMenu = bundle.getBoolean("menu");
            }
            if (bundle.containsKey("cart")) {
                showCart = bundle.getBoolean("cart");
            }
        }

        ((StoreSelectionPresenter) presenter).start();

        // tabs direction
        if (tabLayout != null) {
            // English and French lay the tabs out left to right, and every other language right to
            // left.
            if (AppHelper.getInstance().isEnglish() || AppHelper.getInstance().isFrench()) {
                tabLayout.setLayoutDirection(TabLayout.LAYOUT_DIRECTION_LTR);
            } else {
                tabLayout.setLayoutDirection(TabLayout.LAYOUT_DIRECTION_RTL);
            }

        }

        // map direction
        if (mapContainer != null) {
            if (AppHelper.getInstance().isEnglish() || AppHelper.getInstance().isFrench()) {
                // The TabLayout constants are the View layout-direction constants it inherits, so
                // they apply to the ConstraintLayout as well.
                mapContainer.setLayoutDirection(TabLayout.LAYOUT_DIRECTION_LTR);
            } else {
                mapContainer.setLayoutDirection(TabLayout.LAYOUT_DIRECTION_RTL);
            }

        }

        // Location is requested on every resume except the one that follows the permission dialog.
        if (!locationRequested) {
            requestUserLocation();
        } else {
            locationRequested = false;
        }

        // The tab matching the saved order type is selected by the tags given in setupViews:
        // "pickup", "deliver" and "eat-in". NONE falls back to the delivery tab, and if that
        // type's tab was never added nothing is selected.
        OrderType type = AppSessionStore.getInstance().getOrderType();
        switch (type) {
            case PICKUP:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        String tag = (String) tab.getTag();
                        if (tag != null) {
                            if (tag.equalsIgnoreCase("pickup")) {
                                tabLayout.selectTab(tabLayout.getTabAt(i), true);
                                // This break only leaves the for loop; the break after the loop
                                // leaves the switch.
                                break;
                            }
                        }
                    }
                }
                break;
            case DELIVERY:
            case NONE:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        String tag = (String) tab.getTag();
                        if (tag != null) {
                            if (tag.equalsIgnoreCase("deliver")) {
                                tabLayout.selectTab(tabLayout.getTabAt(i), true);
                                break;
                            }
                        }
                    }
                }
                break;
            case DINE_IN:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        String tag = (String) tab.getTag();
                        if (tag != null) {
                            if (tag.equalsIgnoreCase("eat-in")) {
                                tabLayout.selectTab(tabLayout.getTabAt(i), true);
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

        if (SessionStore.getInstance().isLoggedIn()) {
            // The loading dialog stays up until showAddresses, which dismisses dialogs when the
            // presenter delivers the lists.
            showLoadingDialog();
            ((StoreSelectionPresenter) presenter).loadAddresses(false);
        }else {
            // Guests have no saved addresses, so the list and its continue button are hidden.
            addressesNestedScrollView.setVisibility(View.GONE);
            addressesContinue.setVisibility(View.GONE);
        }

        // A failure loading stores from the database is printed and swallowed.
        try {
            ((StoreSelectionPresenter) presenter).loadStoresFromDatabase(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because each request here asks for a single
        // permission. A denial does nothing, so the fallback coordinates stay in use.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (requestCode == LOCATION_PERMISSION) {
                requestUserLocation();
            } else if (requestCode == CALL_PERMISSION) {
                // After CALL_PHONE is granted, the call is retried for the store the presenter has
                // selected. If no store is selected, nothing happens.
                StoreSelectionPresenter storeSelectionPresenter = (StoreSelectionPresenter) presenter;
                Store selectedStore = storeSelectionPresenter.selectedStore;
                if (selectedStore != null) {
                    storeSelectionPresenter.view.showStoreInfo(selectedStore);
                }
            }

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The literal 1 arrives through onActivityResult, not through the permission callback.
        // resultCode is ignored, so location is requested again whatever the user chose.
        if (requestCode == 1) {
            requestUserLocation();
        }
    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast fails at once if the object is not an OrderTypeContract.
        this.presenter = (OrderTypeContract) presenter;
    }

    @Override
    public final void setupFonts() {
        // Light text
        message.setTypeface(Fonts.getLightTypeface());

        // Regular text
        currentLocationLabel.setTypeface(Fonts.getRegularTypeface());
        currentLocation.setTypeface(Fonts.getRegularTypeface());
        addAddress.setTypeface(Fonts.getRegularTypeface());
        homeAddressesLabel.setTypeface(Fonts.getRegularTypeface());
        workAddressesLabel.setTypeface(Fonts.getRegularTypeface());
        otherAddressesLabel.setTypeface(Fonts.getRegularTypeface());
        addressesContinue.setTypeface(Fonts.getRegularTypeface());
        storesContinue.setTypeface(Fonts.getRegularTypeface());

        // Bold Text
        search.setTypeface(Fonts.getBoldTypeface());

        confirmLocation.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public final void setupTranslations() {
        // Each key is looked up by ViewInflater and set on the view; the button goes through
        // translateButton.
        ViewInflater.translateText("how_to_get_food", message);
        ViewInflater.translateText("current_location", currentLocationLabel);
        ViewInflater.translateText("add_address", addAddress);
        ViewInflater.translateText("home_caps", homeAddressesLabel);
        ViewInflater.translateText("work", workAddressesLabel);
        ViewInflater.translateText("other", otherAddressesLabel);
        ViewInflater.translateText("continue", addressesContinue);
        ViewInflater.translateText("continue", storesContinue);
        ViewInflater.translateButton("confirm_location", confirmLocation);
    }

    @Override
    public final void setupViews() {
        // One listener class serves every button here; each instance gets this activity and a
        // different integer.
        close.setOnClickListener(new OrderTypeClickListener(this, 5));

        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        // Clearing first keeps the tabs from doubling if setup runs again.
        tabLayout.removeAllTabs();

        // main tabs
        Set<OrderType> orderTypes = AppSessionStore.getInstance().getApplication().getAttributes().getOrderTypes();

        if (orderTypes.contains(OrderType.DELIVERY)) {
            tabLayout.addTab(addTab("deliver", AppSessionStore.getInstance().translate("delivery"), ContextCompat.getDrawable(this, R.drawable.delivery_icon)), tabLayout.getTabCount() == 0);
        }

        if (orderTypes.contains(OrderType.PICKUP)) {
            tabLayout.addTab(addTab("pickup", AppSessionStore.getInstance().translate("pickup"), ContextCompat.getDrawable(this, R.drawable.pickup_icon)), tabLayout.getTabCount() == 0);
        }

        if (orderTypes.contains(OrderType.DINE_IN)) {
            tabLayout.addTab(addTab("eat-in", AppSessionStore.getInstance().translate("dine_in"), ContextCompat.getDrawable(this, R.drawable.dine_in_icon)), tabLayout.getTabCount() == 0);
        }

        for (int v = 0; v < tabLayout.getTabCount(); v++) {
            // The first tab's icon is white and every later one is #CCCCCC, matching the first tab
            // being selected. showDeliveryMode later recolors the icons by tag instead.
            int color = v > 0 ? Color.parseColor("#CCCCCC") : Color.WHITE;
            if (tabLayout.getTabAt(v) != null) {
                if (tabLayout.getTabAt(v).getIcon() != null) {
                    tabLayout.getTabAt(v).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.order_type_map);


        if (mapFragment != null) {
            // The map arrives asynchronously through this callback, so any map-dependent step has
            // to wait for it.
            mapFragment.getMapAsync(new LocationMapCallback(this, 2));
        }

        // Registered after the tabs are built, so the selection that addTab makes for the first
        // tab is not reported to this listener.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        currentLocationContainer.setOnClickListener(new OrderTypeClickListener(this, 1));
        addAddressContainer.setOnClickListener(new OrderTypeClickListener(this, 2));

        // Home Addresses
        homeAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The three adapters share the presenter and differ only in the two booleans: home is
        // (true, false), work is (false, true) and other is (false, false).
        homeAddressesAdapter = new AddressAdapter(this, presenter, true, false);
        homeAddressesRecyclerView.setAdapter(homeAddressesAdapter);

        // Work Addresses
        workAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        workAddressesAdapter = new AddressAdapter(this, presenter, false, true);
        workAddressesRecyclerView.setAdapter(workAddressesAdapter);

        // Other Addresses
        otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        otherAddressesAdapter = new AddressAdapter(this, presenter, false, false);
        otherAddressesRecyclerView.setAdapter(otherAddressesAdapter);

        // addresses continue
        addressesContinue.setOnClickListener(new OrderTypeClickListener(this, 3));
        storesContinue.setOnClickListener(new OrderTypeClickListener(this, 6));

        // Sliding panels
        slidingPanel.setScrollableViewHelper(new ScrollDistanceHelper());
        // The store panel starts hidden; showFilteredItems anchors it once non-delivery results
        // arrive.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingPanel.addPanelSlideListener(new PanelStateListener(this, 0));

        // stores recyclerview
        storesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter, and showFilteredItems refreshes it with
        // notifyDataSetChanged rather than handing it a list.
        storesAdapter = new StoreAdapter(presenter, true, false);
        storesRecyclerView.setAdapter(storesAdapter);

        deliveryLocation.setOnClickListener(new OrderTypeClickListener(this, 7));
        clear.setOnClickListener(new OrderTypeClickListener(this, 0));
        confirmLocation.setOnClickListener(new OrderTypeClickListener(this, 4));

    }

    @Override
    public final void hideProgress() {
        // The translated text falls back to the English default when the key is missing.
        // showMessage dismisses open dialogs before the toast, and then the presenter applies the
        // store selection.
        showMessage(AppSessionStore.getInstance().translateWithDefault("removed_item_cart_successfully", "Item removed from cart"));
        ((StoreSelectionPresenter) presenter).applyStoreSelection();
    }

    @Override
    public final void showError(String message) {
        // Open dialogs are dismissed first, so a loading dialog is not left behind the alert.
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public final void onBackPressed() {
        // Backing out clears the order type and store from the session, so no half-made choice
        // survives.
        AppSessionStore.getInstance().setOrderType(OrderType.NONE);
        AppSessionStore.getInstance().setOrderStore(null);

        dismissDialogs();
        Intent mainIntent;
        // With none of the three flags set, the user goes to NavigationActivity with order_type
        // true. Otherwise MainActivity gets all three flags: opened with cart=true alone, it
        // receives cart true, menu false and order_type false.
        if (!showCart && !fromHome && !showMenu) {
            // go back to navigation
            mainIntent = new Intent(OrderTypeActivity.this, NavigationActivity.class);
            mainIntent.putExtra("order_type", true);
        } else {
            // go back to main
            mainIntent = new Intent(OrderTypeActivity.this, MainActivity.class);
            mainIntent.putExtra("order_type", fromHome);
            mainIntent.putExtra("cart", showCart);
            mainIntent.putExtra("menu", showMenu);
        }

        // An existing instance is brought forward instead of a new one being created.
        // super.onBackPressed is not called, so this activity is not finished here.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(mainIntent);
        overridePendingTransition(AnimationResources.getEnterAnimation(), AnimationResources.getExitAnimation());
    }

    @Override
    public final void showMessage(String message) {
        dismissDialogs();
        Toast.makeText(OrderTypeActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showTitleAndMessage(String title, String message) {
    }

    @Override
    public final void logEvent(String message, HashMap attributes, String category, double value) {
        logEventAttributesMetric(message, attributes, category, value);
    }

    @Override
    public final void showCityName(String cityName) {
    }

    @Override
    public final void showAddressDetails(Address address, boolean isOutsideGeofence) {
        // An unlabelled address tapped (AddressClickListener): continue sends it.
        homeAddressesAdapter.setSelected(-1);
        // indexOf returns -1 when the address is not in nearbyAddresses, which leaves the other
        // list with no selection. The home list is cleared and the work list is left as it is.
        otherAddressesAdapter.setSelected(((StoreSelectionPresenter) presenter).nearbyAddresses.indexOf(address));
        showDeliveryMode();
    }

    @Override
    public final void showStoreAtIndex(int index, Store store) {

    }

    @Override
    public final void showDeliveryAddress(Address address, boolean isOutSideMapBounds) {
        // A saved (labelled) address tapped (AddressClickListener): continue sends it.
        otherAddressesAdapter.setSelected(-1);
        // The index comes from savedAddresses but is applied to the home adapter. The other list
        // is cleared and the work list is left as it is.
        homeAddressesAdapter.setSelected(((StoreSelectionPresenter) presenter).savedAddresses.indexOf(address));
        showDeliveryMode();
    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public final void showAddressSelected(Address address) {
    }

    // Handle View UI when showing Delivery
    public final void showDeliveryMode() {
        // DELIVERY is written to the session first, because showMarker and showFilteredItems read
        // it to choose visibility.
        AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);

        // Icons are colored by tag rather than position, since the delivery tab's index depends on
        // which types are enabled: white for delivery, #CCCCCC for the rest.
        for (int v = 0; v < tabLayout.getTabCount(); v++) {
            TabLayout.Tab tab = tabLayout.getTabAt(v);
            if (tab != null) {
                String tag = (String) tab.getTag();
                if (tag != null && tag.equalsIgnoreCase("deliver")) {
                    tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                } else {
                    tab.getIcon().setColorFilter(Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN);
                }
            }
        }

        // The default delivery view is a map picker: a center marker, the location card, search
        // and a confirm button, with the store panel and list hidden.
        marker.setVisibility(View.VISIBLE);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        storesRecyclerView.setVisibility(View.GONE);
        storesContinue.setVisibility(View.GONE);
        deliveryLocation.setVisibility(View.VISIBLE);

        // Store markers are only hidden here. showFilteredItems rebuilds them with visibility set
        // by order type.
        for (Marker m : (ArrayList<Marker>) storeMarkers) {
            m.setVisible(false);
        }

        searchContainer.setVisibility(View.VISIBLE);
        confirmLocation.setVisibility(View.VISIBLE);

        // A logged-in user with at least one address gets the address list in place of the map
        // picker.
        if (SessionStore.getInstance().isLoggedIn() && ((StoreSelectionPresenter) presenter).getTotalAddressCount() > 0) {
            searchContainer.setVisibility(View.GONE);
            confirmLocation.setVisibility(View.GONE);
            marker.setVisibility(View.GONE);
            deliveryLocation.setVisibility(View.GONE);
            addressesNestedScrollView.setVisibility(View.VISIBLE);

            // The continue button shows when the current-location card carries the 2 dp stroke or
            // any home, work or other address is selected. A selectedPosition of -1 means nothing
            // is selected in that list.
            if (currentLocationContainer.getStrokeWidth() == ErrorLogger.dpToPx(2, this) || homeAddressesAdapter.selectedPosition != -1 || workAddressesAdapter.selectedPosition != -1 || otherAddressesAdapter.selectedPosition != -1) {
                addressesContinue.setVisibility(View.VISIBLE);
            }else {
                addressesContinue.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void showOrderTypes(ArrayList orderTypes) {
    }

    @Override
    public final void showStoreInfo(Store store) {

        // ACTION_CALL dials at once, so it requires CALL_PHONE. The number is trimmed and its
        // inner spaces removed, so " 12 34 " becomes "tel:1234". Without the permission, a request
        // is made and a grant comes back through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + store.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(callIntent);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION);
        }
    }

    @Override
    public final void showNoStores() {
        dismissDialogs();
        // With no stores to offer, a CartDialogFragment is shown and handed this activity's
        // presenter.
        CartDialogFragment dialog = new CartDialogFragment();
        dialog.presenter = presenter;
        dialog.show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public final void showMarker(LatLng latLng, String addressName) {

        // Remove current location marker
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        // The cast requires marker_location to be a bitmap drawable. It is scaled to 95 by 95 px
        // and centered on the point by the 0.5/0.5 anchor, unlike store markers, which are
        // anchored at bottom center.
        options.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location)).getBitmap(), 95, 95, true)));
        options.anchor(0.5f, 0.5f);

        currentLocationMarker = googleMap.addMarker(options);

        // addressName must not be null. An empty name hides the current-location card and its
        // label.
        if (!addressName.isEmpty()) {
            currentLocation.setText(addressName);
            currentLocationLabel.setVisibility(View.VISIBLE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        } else {
            currentLocationLabel.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.GONE);
        }

        // Raising the threshold before setText keeps the autocomplete from filtering and popping
        // up on the programmatic text: a name such as "Main St" has 7 characters, below 1000. The
        // threshold is then restored to 1 for typing.
        search.setThreshold(1000);
        search.setText(addressName);
        search.setThreshold(1);
        search.clearFocus();

        // Search shows only in delivery mode while the address list is hidden. INVISIBLE keeps its
        // space in the layout, where GONE would not.
        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && addressesNestedScrollView.getVisibility() == View.GONE) {
            searchContainer.setVisibility(View.VISIBLE);
        } else {
            searchContainer.setVisibility(View.INVISIBLE);
        }

        moveCameraOnUpdate = true;
        if (!keepZoom) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
        }

        dismissDialogs();
    }

    /**
     * The tag is the key that onResume, showDeliveryMode and showStoreWithMessage match on. The
     * icon is found through android.R.id.icon in the custom layout, and the cast assumes its
     * layout params are MarginLayoutParams.
     */
    public final TabLayout.Tab addTab(String tag, String text, Drawable image) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(text);
        tab.setIcon(image);
        tab.setCustomView(R.layout.custom_tab_layout);
        tab.setTag(tag);

        if (tab.getCustomView() != null) {
            View icon = (ImageView) tab.getCustomView().findViewById(android.R.id.icon);
            ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).bottomMargin = 0;
            icon.requestLayout();
        }

        return tab;
    }

    @Override
    public final void showFilteredItems(ArrayList filteredStores, ArrayList filteredItems) {
        storesAdapter.notifyDataSetChanged();

        // The panel is hidden in delivery mode or when no store matched, and anchored otherwise.
        // Pickup with 3 stores gives ANCHORED, and pickup with 0 gives HIDDEN.
        slidingPanel.setPanelState(AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY || filteredStores.size() == 0 ? SlidingUpPanelLayout.PanelState.HIDDEN : SlidingUpPanelLayout.PanelState.ANCHORED);

        // Old markers are removed from the map before the list is replaced, so markers do not pile
        // up across filters.
        if (storeMarkers != null && storeMarkers.size() > 0) {
            for (Marker m : (ArrayList<Marker>) storeMarkers) {
                m.remove();
            }
        }

        storeMarkers = new ArrayList<>();

        for (int m = 0; m < filteredStores.size(); m++) {
            Store store = (Store) filteredStores.get(m);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.marker_store, null);

            MarkerOptions markerOptions = new MarkerOptions();
            // The title is the store's position, for example "2" for the third store, and
            // updateStoreMarker looks markers up by it.
            markerOptions.title(String.valueOf(m));
            markerOptions.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
            // Each marker's icon is a bitmap drawn from a freshly inflated marker_store layout,
            // anchored at bottom center so its tip sits on the store.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ErrorLogger.getBitmapFromView(this, view)));
            markerOptions.anchor(0.5f, 1.0f);

            Marker storeMarker = googleMap.addMarker(markerOptions);
            // In delivery mode the markers are created hidden, matching showDeliveryMode.
            storeMarker.setVisible(AppSessionStore.getInstance().getOrderType() != OrderType.DELIVERY);
            storeMarkers.add(storeMarker);
        }

        dismissDialogs();

    }

    @Override
    public final void showOrderStatus(OrderStatus orderStatus, ArrayList all) {

    }

    @Override
    public final void showOrderStatusUpdate(OrderStatus status) {

    }

    @Override
    public final void showAddressOnMap(Address address) {
    }

    @Override
    public final void showMapForOrderType(OrderType orderType, LatLng storeLatLng, LatLng userCurrnetLocation, LatLngBounds bounds) {

    }

    @Override
    public final void preloadImage(String url, ImageCallback callback) {

    }

    @Override
    public final void showStoreOpenState(int index, Store store, boolean hasAddresses) {
        // The index selects both the adapter row and, through updateStoreMarker, the marker with
        // the same title.
        storesAdapter.select(index, true);

        storesContinue.setVisibility(View.VISIBLE);
        updateStoreMarker(index, false);

        // A dine-in branch that asks for the table number asks it now (applyStoreSelection keeps it).
        if (AppSessionStore.getInstance().getOrderType() == OrderType.DINE_IN && store.getAttributes().hasPromptForTableNumber == 1) {
            DineInTableNumberDialogFragment tableDialog = new DineInTableNumberDialogFragment();
            // The dialog is keyed by the store's id, passed as tableId.
            tableDialog.tableId = store.getId();
            tableDialog.show(getSupportFragmentManager(), "DineInTableNumberDialogFragment");
        }
    }

    @Override
    public final void moveMapTo(LatLng latLng) {
    }

    @Override
    public final void showSelectedFilters(Set selectedFilters) {

    }

    @Override
    public final void showTimeSlot(String timeSlot) {

    }

    /**
     * Every store marker is redrawn. The one titled with index gets a marker_store icon showing
     * the store's formatted distance, and the camera zooms to it at 15. All others get the plain
     * icon, so only one marker is highlighted at a time.
     */
    public final void updateStoreMarker(int index, boolean update) {
        for (Marker m : (ArrayList<Marker>) storeMarkers) {
            // The titles are compared as whole strings, so index 4 matches "4" but not "14".
            if (m.getTitle() != null && m.getTitle().equals(String.valueOf(index))) {
                int pos = Integer.valueOf(m.getTitle());
                // Looks the store up by the marker's position in the presenter's list, the same
                // index space as the adapter.
                Store store = ((StoreSelectionPresenter) presenter).getStore(pos, true, false);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);

                View view = inflater.inflate(R.layout.marker_store, null);

                TextView distanceTextView = view.findViewById(R.id.distance);
                distanceTextView.setTypeface(Fonts.getBoldTypeface());
                String distance = PriceFormatter.formatDistance(store.getAttributes().getDistance());
                if (!distance.isEmpty()) {
                    distanceTextView.setText(distance);
                    distanceTextView.setVisibility(View.VISIBLE);
                } else {
                    // An empty distance is made INVISIBLE rather than GONE, so the marker keeps
                    // the same size.
                    distanceTextView.setVisibility(View.INVISIBLE);
                }


                m.setIcon(BitmapDescriptorFactory.fromBitmap(ErrorLogger.getBitmapFromView(this, view)));
                moveCameraOnUpdate = true;
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(m.getPosition(), 15.0F));
            } else {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);

                View view = inflater.inflate(R.layout.marker_store, null);
                m.setIcon(BitmapDescriptorFactory.fromBitmap(ErrorLogger.getBitmapFromView(this, view)));
            }
        }
    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showStoreWithMessage(Store store, String message) {
        HashMap attributes = new HashMap<String, String>();

        // The selected tab decides which order type is stored and which event key carries the
        // localized store name. With the deliver tab selected, the event is logged with no
        // attributes and the order type is left unchanged.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());

        if (selectedTab != null) {
            String tag = (String) selectedTab.getTag();
            if (tag != null) {
                if (tag.equalsIgnoreCase("pickup")) {
                    attributes.put("Pickup", store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                    AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
                } else if (tag.equalsIgnoreCase("eat-in")) {
                    attributes.put("DineIn", store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                    AppSessionStore.getInstance().setOrderType(OrderType.DINE_IN);
                }
            }
        }

        logEventAttributesMetric("OrderTypeSelection", attributes, null, 0);

        // The store is stored in the session before MainActivity starts, so the menu opens with
        // it.
        AppSessionStore.getInstance().setOrderStore(store);


        // show menu with pickup store
        Intent orderIntent = new Intent(OrderTypeActivity.this, MainActivity.class);

        // Unlike onBackPressed, no order_type extra is passed here, only menu and cart.
        orderIntent.putExtra("menu", showMenu);
        orderIntent.putExtra("cart", showCart);

        orderIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(orderIntent);
    }

    @Override
    public final void showAddressLabel(String address) {

        dismissDialogs();

        HashMap attributes = new HashMap<String, String>();
        // The chosen delivery address is logged under "Delivery" with the same event name as the
        // store choice.
        attributes.put("Delivery", address);
        logEventAttributesMetric("OrderTypeSelection", attributes, null, 0);

        // show menu delivery store
        Intent orderIntent = new Intent(OrderTypeActivity.this, MainActivity.class);

        orderIntent.putExtra("menu", showMenu);
        orderIntent.putExtra("cart", showCart);

        orderIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(orderIntent);
    }

    @Override
    public final void showStoreName(String name) {

    }

    @Override
    public final void showElvetroCar(CustomerCar car) {

    }

    @Override
    public final void showCouponCode(String code) {

    }

    @Override
    public final void onAddressChanged(Address address) {
        // The delivery point found on the map (or the current location), with the saved address
        // there if any: named and saved in the add/update dialog, as on the address screen.
        dismissDialogs();
        // The dialog gets the address and a controller built from the presenter and that same
        // address.
        UpdateAddAddressDialogFragment dialog = new UpdateAddAddressDialogFragment();
        dialog.address = address;
        dialog.addressPresenter = new SaveCardController(27, presenter, address);
        dialog.show(getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
    }

    @Override
    public final void showAddresses(ArrayList savedAddresses, ArrayList nearbyAddresses) {
        dismissDialogs();
        // The three adapters are refreshed without being given the two lists, which arrive here as
        // arguments.
        homeAddressesAdapter.notifyDataSetChanged();
        workAddressesAdapter.notifyDataSetChanged();
        otherAddressesAdapter.notifyDataSetChanged();
        // In delivery mode the view is rebuilt, so the choice between map picker and address list
        // and the continue button follow the new address count.
        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            showDeliveryMode();
        }
    }

    @Override
    public final void onCartChanged(ArrayList cartItems, ArrayList invalidItems) {
    }
}
