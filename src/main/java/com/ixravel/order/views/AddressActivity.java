/*
 * Screen for choosing a new delivery address on a map. onCreate binds views, creates a
 * StoreSelectionPresenter with a geocoder in the app's region locale, and registers three result
 * launchers. It then forces the session's order type to delivery, reads entry flags from the
 * intent extras, and starts the presenter and loads addresses. setupViews wires the back, location
 * and use buttons and requests the map asynchronously. The presenter reports back through
 * OrderTypeView methods such as showMarker, which keeps one marker and moves the camera, and
 * onAddressChanged, which opens the add or update address dialog. Location access goes through
 * checkLocationPermission and requestLocationSettings.
 */
package com.ixravel.order.views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.MultiTypeHolder;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.menu2.DialogAction;
import app.address.AddressActivityClickListener;
import app.order.AddressDialogListener;
import app.order.AddressSelectionAction;
import app.order.LocationPermissionListener;
import anim.AnimationResources;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import imaging.ImageCallback;
import app.format.SaveCardController;
import app.location.OrderTypeContract;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import app.location2.LocationTracker;
import translation.Translations;
import app.typeref.ViewFinder;
import json.GsonHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.fulladdress.view.ActionRunnable;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class AddressActivity extends BaseActivity implements OrderTypeView {

    /**
     * Dereferenced by showMarker, so it must be set before any marker is shown; setupViews only
     * requests it when the map fragment exists.
     */
    public GoogleMap map;
    /**
     * At most one marker lives on the map; showMarker removes the previous one before adding a new
     * one.
     */
    public Marker mapMarker;

    /**
     * Set from the "cart" or "fromCart" extra; "fromCart" is read second, so it wins when both are
     * present.
     */
    public boolean cartOpened = false;
    public boolean markerPlaced = false;
    public boolean fromSubs = false;
    /**
     * Copied into the dialog's static autoSelectHome whenever onAddressChanged opens a dialog.
     */
    public boolean fromAccount = false;

    /**
     * Most methods cast this to StoreSelectionPresenter, so setPresenter with any other type makes
     * those casts throw ClassCastException.
     */
    public OrderTypeContract presenter;
    /**
     * The three launchers are registered in onCreate, as the Activity Result API requires
     * registration before the activity starts.
     */
    public ActivityResultLauncher resolutionLauncher;
    public ActivityResultLauncher locationPermissionLauncher;
    public ActivityResultLauncher locationSettingsLauncher;


    @BindView(R.id.title)
    TextView title;

    @BindView(com.jasmisbahrain.android.R.id.subtitle)
    TextView subtitle;

    @BindView(com.jasmisbahrain.android.R.id.cart)
    ConstraintLayout cartContainer;

    @BindView(com.jasmisbahrain.android.R.id.back)
    MaterialButton back;

    @BindView(com.jasmisbahrain.android.R.id.location)
    FloatingActionButton location;

    @BindView(com.jasmisbahrain.android.R.id.use)
    MaterialButton use;


    /**
     * The latest dialog built by onAddressChanged, or null before the first one; showStoreName
     * forwards to it.
     */
    public UpdateAddAddressDialogFragment addAddressDialog;

    /**
     * Asks the settings client whether the device's location settings meet one location request.
     * Success and failure both go to MultiTypeHolder kind 0, which starts the resolution when the
     * settings can be resolved.
     */
    public final void requestLocationSettings() {

        // One high-accuracy request with a 60-second interval and no minimum displacement is
        // checked.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60000L);
        locationRequest.setSmallestDisplacement(0.0F);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList locationRequests = new ArrayList();
        locationRequests.add(locationRequest);

        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build())
                .addOnCompleteListener(new MultiTypeHolder(this, 0));
    }


    /**
     * Uses the tracker when fine location is already granted, clearing the stored denial.
     * Otherwise it shows the rationale if the system asks for one or a denial was stored under
     * "LocationDenied". Failing both, it stores default coordinates and launches the permission
     * request.
     */
    public final void checkLocationPermission() {

        // Open dialogs are closed first so the rationale or system prompt is not stacked on them.
        dismissDialogs();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            AppSessionStore.getInstance().setLocationDenied(false);
            // A new tracker is built on every granted call and handed to the presenter.
            LocationTracker locationTracker = new LocationTracker(this);
            ((StoreSelectionPresenter) this.presenter).setLocationTask(locationTracker);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    || AppSessionStore.getInstance().preferences.getBoolean("LocationDenied", false)) {

                showPermissionRationale();
            } else {

                // Default coordinates are stored before asking for the permission
                AppSessionStore.getInstance().setOrderLatitude(String.valueOf(24.7193534));
                AppSessionStore.getInstance().setOrderLongitude(String.valueOf(46.4861749));
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    public final void showPermissionRationale() {

        // Each text falls back to English when no translation exists, except the cancel label,
        // which has no fallback.
        String title = AppSessionStore.getInstance().translateWithDefault("permission_required", "Permission Required");
        String message = AppSessionStore.getInstance().translateWithDefault("location_permission_message", "This app needs location permission to function properly. Please enable it in the settings.");
        String positiveText = AppSessionStore.getInstance().translateWithDefault("go_to_settings", "Go to Settings");
        String negativeText = AppSessionStore.getInstance().translate("cancel");

        // Listener kind 0 handles the positive button and kind 1 the negative one.
        showAlertDialog(
                title,
                message,
                positiveText,
                new AddressDialogListener(this, 0),
                negativeText,
                new AddressDialogListener(this, 1)
        );
    }

    @Override
    public final void showStoreName(String storeName) {

        // Before any dialog exists the store name is dropped.
        if (this.addAddressDialog != null) {
            this.addAddressDialog.showStoreName(storeName);
        }
    }

    @Override
    public final void showAddressLabel(String addressLabel) {

        // Goes through showTimeSlot, so the label is applied on the main thread; onAddressSaved
        // follows the same path.
        showTimeSlot(addressLabel);
    }

    /** A saved edit closes the screen as a new address does. */
    @Override
    public final void onAddressSaved(String line1) {

        showAddressLabel(line1);
    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void onAddressChanged(Address address) {

        // Open dialogs are closed before the new one is built.
        dismissDialogs();
        try {
            boolean fromAccount = this.fromAccount;
            // Controller kind 27 wraps the presenter and address and acts as the dialog's
            // presenter.
            SaveCardController saveCardController = new SaveCardController(27, this.presenter, address);
            UpdateAddAddressDialogFragment fragment = new UpdateAddAddressDialogFragment();
            fragment.address = address;
            // autoSelectHome is static, so the value also holds for any later dialog instance
            // until it is set again.
            UpdateAddAddressDialogFragment.autoSelectHome = fromAccount;
            fragment.addressPresenter = saveCardController;
            this.addAddressDialog = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // When the fragment manager cannot take a transaction, the dialog is kept in
            // addAddressDialog but not shown.
            if (isCanProceedFragmentTransaction(fragmentManager)) {
                this.addAddressDialog.show(fragmentManager, "UpdateAddAddressDialogFragment");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void showMessage(String message) {

        // Dialogs are dismissed so the toast is not hidden behind them.
        dismissDialogs();
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();

    }

    @Override
    public final void showTitleAndMessage(String title, String message) {

    }

    @Override
    public final void showStoreInfo(Store store) {

    }

    @Override
    public final void showStoreWithMessage(Store store, String text) {

    }

    @Override
    public final void showAddressOnMap(Address address) {

    }

    @Override
    public final void showAddressSelected(Address address) {

    }

    @Override
    public final void showAddressDetails(Address address, boolean isFirstUse) {

    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public final void showOrderTypes(ArrayList orderTypes) {

    }


    @Override
    public final void showFilteredItems(ArrayList filtered, ArrayList stores) {

    }

    @Override
    public final void showTimeSlot(String addressLabel) {

        // Posted to the main thread, so callers on background threads can use it.
        GsonHolder.runOnMainThread(new AddressSelectionAction(this, addressLabel));
    }

    @Override
    public final void showElvetroCar(CustomerCar car) {

    }

    @Override
    public final void showCouponCode(String couponCode) {

        // ActionRunnable kind 13 applies the coupon code on the UI thread.
        runOnUiThread(new ActionRunnable(13, this, couponCode));
    }

    @Override
    public final void showOrderStatus(OrderStatus status, ArrayList statuses) {

    }

    @Override
    public final void showOrderStatusUpdate(OrderStatus status) {

    }

    @Override
    public final void hideProgress() {

        // Shows the item-removed toast, then asks the presenter to apply the store selection
        // again.
        showMessage(AppSessionStore.getInstance().translateWithDefault("removed_item_cart_successfully", "Item removed from cart"));
        ((StoreSelectionPresenter) presenter).applyStoreSelection();
    }

    @Override
    public final void showStoreAtIndex(int index, Store store) {

    }

    @Override
    public final void showNoStores() {

        // DialogAction kind 1 runs on the main thread when no stores are found.
        GsonHolder.runOnMainThread(new DialogAction(this, 1));
    }

    @Override
    public final void showStoreOpenState(int index, Store store, boolean isOpenState) {

    }

    @Override
    public final void showCityName(String cityName) {

    }

    @Override
    public final void showSelectedFilters(Set filters) {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void preloadImage(String imageUrl, ImageCallback imageCallback) {

    }

    @Override
    public final void showMarker(LatLng latlng, String markerTitle) {

        // The location button switches to its enabled icon, tinted with the session's main colour;
        // getColorMain must return a colour string that Color.parseColor accepts.
        location.setImageResource(R.drawable.ic_location_enabled);

        String mainColor = AppSessionStore.getInstance().getColorMain();
        location.setColorFilter(Color.parseColor(mainColor));

        if (mapMarker != null) {

            mapMarker.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latlng);

        // The drawable must be a BitmapDrawable or this cast throws.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // The icon is scaled to 110 by 110 pixels regardless of screen density.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true);

        Canvas canvas = new Canvas(resizedBitmap);
        Paint paint = new Paint();
        // SRC_IN keeps only the opaque pixels of the icon and fills them with the main colour when
        // the bitmap is drawn onto itself.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(resizedBitmap, 0f, 0f, paint);

        markerOptions.icon(ViewFinder.fromBitmap(resizedBitmap));
        // Centred anchor puts the middle of the icon on the coordinate, and a fixed marker means
        // the position changes only through this method.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.draggable(false);

        mapMarker = this.map.addMarker(markerOptions);
        markerPlaced = true;

        // The camera jumps without animation to zoom level 15 on the new point.
        map.moveCamera(GsonHolder.newLatLngZoom(latlng, 15f));
        dismissDialogs();
    }

    @Override
    public final void moveMapTo(LatLng latLng) {

    }

    @Override
    public final void showMapForOrderType(OrderType orderType, LatLng latLng1, LatLng latLng2, LatLngBounds latLngBounds) {

    }

    @Override
    public final void setPresenter(Object presenter) {

        // Casts without checking, so a presenter that is not an OrderTypeContract throws here.
        this.presenter = (OrderTypeContract) presenter;
    }

    @Override
    public final void showError(String message) {

        // The error appears in an alert with an empty title.
        showAlertDialog("", message);
    }

    @Override
    public final void setupTranslations() {

        // Each key falls back to the English text shown when no translation exists.
        Translations.setButtonText("back", "Back", back);
        Translations.setText("add_a_new_address_plus", "ADD A NEW ADDRESS", title);
        Translations.setText("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map", subtitle);
        Translations.setButtonText("use_this_location_caps", "USE THIS LOCATION", use);
    }

    @Override
    public final void setupViews() {

        // The back button is shown and the cart area hidden on this screen.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new AddressActivityClickListener(this, 0));
        cartContainer.setVisibility(View.GONE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.address_map);
        // Without the address_map fragment in the layout no map is requested and map stays null.
        if (mapFragment != null) {

            String regionLocale = AppHelper.getInstance().getLocaleTag();
            // The locale tag "ar" selects Arabic, "fr" French, and any other tag English.
            Locale locale = regionLocale.equalsIgnoreCase("ar") ? new Locale("ar")
                    : AppHelper.getInstance().getLocaleTag().equalsIgnoreCase("fr") ? new Locale("fr") : new Locale("en");
            // The locale is set as the default and on the base context's configuration before the
            // map is requested.
            Locale.setDefault(locale);
            getBaseContext().getResources().getConfiguration().setLocale(locale);

            mapFragment.getMapAsync(new LocationMapCallback(this, 1));
        }

        // Listener kinds 0, 1 and 2 handle back, location and use respectively.
        location.setOnClickListener(new AddressActivityClickListener(this, 1));
        use.setOnClickListener(new AddressActivityClickListener(this, 2));
    }


    @Override
    public final void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Later getIntent calls return the new intent, but the extras read in onCreate are not
        // read again.
        setIntent(intent);
    }

    @Override
    public final void showDeliveryAddress(Address address, boolean isFirstUse) {

    }

    @Override
    public final void logEvent(String eventName, HashMap attr, String layer, double value) {

        // The metric is always logged with value 0.0, whatever value is passed in.
        logEventAttributesMetric(eventName, attr, layer, 0.0);
    }

    @Override
    public final void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Acts only when the first result is granted and the request code is 2, and then only if
        // the presenter has a default store to show.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (code == 2 && ((StoreSelectionPresenter) this.presenter).defaultStore != null) {

                ((StoreSelectionPresenter) this.presenter).view.showStoreInfo(((StoreSelectionPresenter) presenter).defaultStore);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        // The layout is set before ButterKnife.bind, which needs its views.
        super.onCreate(bundle);
        setContentView(R.layout.activity_address);


        ButterKnife.bind(this);
        StoreSelectionPresenter storeSelectionPresenter = new StoreSelectionPresenter(this);
        this.presenter = storeSelectionPresenter;
        // The geocoder uses the app's region locale, not the device default.
        storeSelectionPresenter.geocoder = new Geocoder(this, AppHelper.getInstance().getRegionLocale());

        this.resolutionLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LocationPermissionListener(this, 0));
        this.locationPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocationPermissionListener(this, 2));
        this.locationSettingsLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LocationPermissionListener(this, 1));
        // The session is forced to delivery whatever order type was active on entry.
        AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);

        Bundle extras = this.getIntent().getExtras();
        // Without extras, all four flags keep their false defaults.
        if (extras != null) {
            if (extras.containsKey("fromSubs")) {
                fromSubs = extras.getBoolean("fromSubs");
            }

            if (extras.containsKey("fromAccount")) {
                fromAccount = extras.getBoolean("fromAccount");
            }

            if (extras.containsKey("home")) {
                extras.getBoolean("home");
            }

            if (extras.containsKey("menu")) {
                extras.getBoolean("menu");
            }

            if (extras.containsKey("cart")) {
                cartOpened = extras.getBoolean("cart");
            }

            if (extras.containsKey("fromCart")) {
                cartOpened = extras.getBoolean("fromCart");
            }
        }

        ((StoreSelectionPresenter) presenter).start();
        ((StoreSelectionPresenter) presenter).loadAddresses(false);
    }

    @Override
    public final void onBackPressed() {

        // Sets the transition animations and finishes the activity.
        overridePendingTransition(AnimationResources.getEnterAnimation(), AnimationResources.getExitAnimation());
        finish();
    }


}
