/*
 * Runs the delivery-address picker: a place search box, a current-location card and three lists of
 * saved addresses, backed by an AddressPresenter created in onCreate. onCreate also initializes
 * Places and creates the PlacesClient that the search watcher reads, so it must run before any
 * text is typed. Each onResume rebuilds listeners, adapters, fonts and texts through the
 * presenter's view, checks device location settings, and for a logged-in session asks the address
 * client for data. Results come back through the CheckoutView methods. A chosen place is geocoded
 * and opened in an AddAddressDialogFragment, and a saved address becomes the session's delivery
 * address before the screen finishes with RESULT_OK.
 */
package com.ixravel.addresses.views;

import common.Fonts;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.h_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AddressAdapter;
import app.ui.adapters.PlaceAndCategoryAdapter;
import app.api2.ApiClient;
import app.checkout4.AddressPresenter;
import app.checkout4.CheckoutView;
import app.checkout4.ResponseHandler2;
import app.checkout4.ResultListener;
import views.ViewInflater;
import app.location2.LocationTracker;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import dialog.AddressCallback;

import ui.MvpView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddressesActivity extends BaseActivity implements CheckoutView {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.clear)
    ImageButton clear;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.searched_places_label)
    TextView searchedPlacesLabel;
    @BindView(R.id.current_location_label)
    TextView currentLocationLabel;
    @BindView(R.id.current_location)
    TextView currentLocation;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.home_addresses_label)
    TextView homeAddressesLabel;
    @BindView(R.id.work_addresses_label)
    TextView workAddressesLabel;
    @BindView(R.id.other_addresses_label)
    TextView otherAddressesLabel;
    @BindView(R.id.addresses_continue)
    TextView addressesContinue;

    @BindView(R.id.searched_places_recycler_view)
    RecyclerView searchedPlaces;
    @BindView(R.id.home_addresses_recycler_view)
    RecyclerView homeAddressesRecyclerView;
    @BindView(R.id.work_addresses_recycler_view)
    RecyclerView workAddressesRecyclerView;
    @BindView(R.id.other_addresses_recycler_view)
    RecyclerView otherAddressesRecyclerView;

    @BindView(R.id.current_location_container)
    MaterialCardView currentLocationContainer;
    @BindView(R.id.add_address_container)
    MaterialCardView addAddressContainer;

    @BindView(R.id.current_location_icon)
    ImageView currentLocationIcon;

    /**
     * setupViews assigns new adapters on every call, and it runs on each onResume, so each resume
     * replaces these objects.
     */
    public PlaceAndCategoryAdapter searchedPlacesAdapter;
    public AddressAdapter homeAddressesAdapter;
    public AddressAdapter workAddressesAdapter;
    public AddressAdapter otherAddressesAdapter;

    /**
     * Created in onCreate and read by the search-mode AddressTextWatcher for each non-empty query.
     */
    public PlacesClient placesClient;

    /**
     * Declared as ResultListener, but several methods cast it to AddressPresenter, so setPresenter
     * must receive one.
     */
    public ResultListener presenter;

    /**
     * Kept so setupViews can detach the previous watcher; without that, each resume would add
     * another watcher and every keystroke would send one request per watcher.
     */
    private AddressTextWatcher searchWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);
        ButterKnife.bind(this);

        // Must precede onResume, which reads the presenter's view.
        setPresenter(new AddressPresenter(this));

        // The key is kept Base64-encoded in a string resource and decoded here; Places.initialize
        // must run before createClient on the next line.
        String apiKey = new String(Base64.decode(getResources().getString(R.string.google_maps_api_key_encoded), Base64.DEFAULT));
        Places.initialize(this, apiKey);

        placesClient = Places.createClient(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Closes any dialog still showing before the screen is set up again.
        dismissDialogs();

        // Setup goes through the view the presenter was built with, which onCreate makes this
        // activity.
        MvpView view = ((AddressPresenter) presenter).view;
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();

        // Check the device location settings before locating the user
        LocationRequest mLocationRequest = LocationRequest.create();
        // Interval is 1000 * 60 = 60,000 ms, one minute; a smallest displacement of 0 means
        // movement of any size counts.
        mLocationRequest.setInterval(1000 * 60);
        mLocationRequest.setSmallestDisplacement(0);
        mLocationRequest.setPriority(100);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(mLocationRequest);

        // LocationSettingsListener receives the outcome: success starts tracking through
        // requestCurrentLocation, a resolvable failure prompts the user, and an unavailable change
        // shows an error.
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).setNeedBle(false).build();

        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest).addOnCompleteListener(new LocationSettingsListener(this));

        // Without a logged-in session no fetch is made and no loading dialog is shown here.
        if (SessionStore.getInstance().isLoggedIn()) {
            // showAddressGroups and showError both dismiss dialogs, so either one ends this
            // loading state.
            showLoadingDialog();

            AddressPresenter presenter = (AddressPresenter) this.presenter;
            ApiClient.getAddressClient().fetchWithFlag(h_2.d(), new ResponseHandler2(presenter, false, 0));
        }
    }

    @Override
    public void onPlaceSelected(Place place) {
        // The geocoder locale follows the app language: English (US) when English is on, Arabic
        // (Saudi Arabia) otherwise. Coordinates are passed as strings, and place.getLatLng() must
        // not be null.
        if (place != null) {
            ((AddressPresenter) presenter).geocodePlace(place, new Geocoder(this, AppHelper.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude));
        } else {
            showError(AppSessionStore.getInstance().translate("unable_to_save_address"));
        }
    }

    @Override
    public void onLocationResolved(Address address, Place place) {
        // Same as onPlaceAddressResolved except for the callback's first argument and the address
        // type: here it is an android.location.Address from geocoding.
        AddAddressDialogFragment dialogFragment = new AddAddressDialogFragment();

        dialogFragment.callback = new AddressCallback(26, this, place, address);

        // The dialog's own address field stays null; place and address reach it only through the
        // callback.
        dialogFragment.address = null;
        dialogFragment.show(getSupportFragmentManager(), "AddAddressDialogFragment");
    }

    @Override
    public void onAddressSaved(com.ixravel.solosdk.api.models.objects.Address address) {
        // Dialogs are dismissed before branching, so the loading state ends whether saving worked
        // or not.
        dismissDialogs();
        if (address != null) {
            // A saved address becomes the session's delivery address before the result is
            // returned, so the caller can read it from AppSessionStore.
            AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
            AppSessionStore.getInstance().setOrderAddress(address);

            // The event records one attribute, key "Delivery" with the address's first line as
            // value, e.g. {"Delivery": line1}.
            HashMap<String, String> orderType = new HashMap<>();
            orderType.put("Delivery", address.getAttributes().getLine1());
            logEventAttributesMetric("OrderTypeSelection", orderType, null, 0.00);

            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            showError(AppSessionStore.getInstance().translate("unable_to_save_address"));
        }
    }

    @Override
    public void onPlaceAddressResolved(Place place, com.ixravel.solosdk.api.models.objects.Address address) {
        // Same flow as onLocationResolved, but with the SDK's saved-address model instead of an
        // android.location.Address.
        AddAddressDialogFragment dialogFragment = new AddAddressDialogFragment();

        dialogFragment.callback = new AddressCallback(27, this, place, address);

        dialogFragment.address = null;
        dialogFragment.show(getSupportFragmentManager(), "AddAddressDialogFragment");
    }

    @Override
    public void selectOrderType(int type) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelected(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        // Switching GONE then VISIBLE leaves the card visible; the check means a hidden card stays
        // hidden.
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelected(-1);
        workAddressesAdapter.setSelected(-1);
        otherAddressesAdapter.setSelected(type);
    }

    @Override
    public void setMode(int mode) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelected(mode);
        currentLocationContainer.setStrokeWidth(0);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelected(-1);
        workAddressesAdapter.setSelected(-1);
        otherAddressesAdapter.setSelected(-1);
    }

    @Override
    public void setTab(int index) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelected(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelected(index);
        workAddressesAdapter.setSelected(-1);
        otherAddressesAdapter.setSelected(-1);
    }

    @Override
    public void showAddressLists(ArrayList places) {
        if (places.size() > 0) {
            searchedPlacesAdapter.notifyDataSetChanged();
            searchedPlacesLabel.setVisibility(View.VISIBLE);
            searchedPlaces.setVisibility(View.VISIBLE);
        } else {
            searchedPlacesLabel.setVisibility(View.GONE);
            searchedPlaces.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddressGroups(ArrayList home, ArrayList work, ArrayList others) {
        if (home.size() > 0) {
            homeAddressesAdapter.notifyDataSetChanged();
            homeAddressesLabel.setVisibility(View.VISIBLE);
            homeAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            homeAddressesLabel.setVisibility(View.GONE);
            homeAddressesRecyclerView.setVisibility(View.GONE);
        }

        if (work.size() > 0) {
            workAddressesAdapter.notifyDataSetChanged();
            workAddressesLabel.setVisibility(View.VISIBLE);
            workAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            workAddressesLabel.setVisibility(View.GONE);
            workAddressesRecyclerView.setVisibility(View.GONE);
        }

        if (others.size() > 0) {
            otherAddressesAdapter.notifyDataSetChanged();
            otherAddressesLabel.setVisibility(View.VISIBLE);
            otherAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            otherAddressesLabel.setVisibility(View.GONE);
            otherAddressesRecyclerView.setVisibility(View.GONE);
        }

        // Ends the loading dialog shown in onResume once the groups are laid out.
        dismissDialogs();
    }

    @Override
    public void moveMapTo(LatLng latLng) {
        // getFromLocation is a synchronous lookup, so it runs on whichever thread calls moveMapTo.
        Geocoder geocoder = new Geocoder(this, AppHelper.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa"));
        AddressPresenter addressPresenter = (AddressPresenter) presenter;
        // Reverse-geocode the location into its first address line
        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            Address address;
            // A null or empty result and an IOException all end with lastLatLng null and
            // searchQuery "", which hides the card below. For example, a point with no known
            // address leaves the label and card GONE.
            if (addresses == null || addresses.isEmpty()) {
                address = null;
            } else {
                address = addresses.get(0);
            }
            if (address != null) {
                // lastLatLng is stored only together with a found address line, so the two
                // presenter fields stay in step.
                addressPresenter.lastLatLng = latLng;
                addressPresenter.searchQuery = address.getAddressLine(0);
            } else {
                addressPresenter.lastLatLng = null;
                addressPresenter.searchQuery = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            addressPresenter.lastLatLng = null;
            addressPresenter.searchQuery = "";
        }
        String searchQuery = addressPresenter.searchQuery;
        if (!searchQuery.isEmpty()) {
            currentLocation.setText(searchQuery);
            currentLocationLabel.setVisibility(View.VISIBLE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        } else {
            currentLocationLabel.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRequestCode(int requestCode) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelected(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelected(-1);
        workAddressesAdapter.setSelected(requestCode);
        otherAddressesAdapter.setSelected(-1);
    }

    @Override
    public void setPresenter(Object presenter) {
        // A value that is not a ResultListener throws ClassCastException here.
        this.presenter = (ResultListener) presenter;
    }

    @Override
    public void showError(String message) {
        // Dismisses dialogs first, so a pending loading dialog ends along with the failed action.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setupFonts() {
        // Only the title uses the light typeface; all other views use the regular one.
        title.setTypeface(Fonts.getLightTypeface());
        search.setTypeface(Fonts.getRegularTypeface());
        searchedPlacesLabel.setTypeface(Fonts.getRegularTypeface());
        currentLocationLabel.setTypeface(Fonts.getRegularTypeface());
        currentLocation.setTypeface(Fonts.getRegularTypeface());
        addAddress.setTypeface(Fonts.getRegularTypeface());
        homeAddressesLabel.setTypeface(Fonts.getRegularTypeface());
        workAddressesLabel.setTypeface(Fonts.getRegularTypeface());
        otherAddressesLabel.setTypeface(Fonts.getRegularTypeface());
        addressesContinue.setTypeface(Fonts.getRegularTypeface());
    }

    @Override
    public void setupTranslations() {
        ViewInflater.setTranslatedText("delivery_address", title);
        // The search box gets a translated hint instead of text, so typed input is never
        // overwritten.
        search.setHint(AppSessionStore.getInstance().translate("type_delivery_location"));
        ViewInflater.setTranslatedText("searched_places", searchedPlacesLabel);
        ViewInflater.setTranslatedText("current_location", currentLocationLabel);
        ViewInflater.setTranslatedText("add_address", addAddress);
        ViewInflater.setTranslatedText("home", homeAddressesLabel);
        ViewInflater.setTranslatedText("work", workAddressesLabel);
        ViewInflater.setTranslatedText("other", otherAddressesLabel);
        ViewInflater.setTranslatedText("continue", addressesContinue);
    }

    @Override
    public void setupViews() {
        // Each AddressesClickListener gets this activity and a distinct mode number from 0 to 4.
        back.setOnClickListener(new AddressesClickListener(this, 3));
        if (searchWatcher != null) {
            search.removeTextChangedListener(searchWatcher);
        }
        // Mode 1 selects the watcher's search branch; any non-zero value would do the same.
        searchWatcher = new AddressTextWatcher(this, 1);
        search.addTextChangedListener(searchWatcher);
        clear.setOnClickListener(new AddressesClickListener(this, 0));

        searchedPlaces.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchedPlacesAdapter = new PlaceAndCategoryAdapter(this, presenter);
        searchedPlaces.setAdapter(searchedPlacesAdapter);

        currentLocationContainer.setOnClickListener(new AddressesClickListener(this, 1));
        addAddressContainer.setOnClickListener(new AddressesClickListener(this, 4));

        homeAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The three saved-address adapters differ only in their two flags: (true, false) for home,
        // (false, true) for work, (false, false) for other.
        homeAddressesAdapter = new AddressAdapter(this, presenter, true, false);
        homeAddressesRecyclerView.setAdapter(homeAddressesAdapter);

        workAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        workAddressesAdapter = new AddressAdapter(this, presenter, false, true);
        workAddressesRecyclerView.setAdapter(workAddressesAdapter);

        otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        otherAddressesAdapter = new AddressAdapter(this, presenter, false, false);
        otherAddressesRecyclerView.setAdapter(otherAddressesAdapter);

        addressesContinue.setOnClickListener(new AddressesClickListener(this, 2));
    }

    @Override
    public void logEvent(String eventName, HashMap attributes, String params, double val) {
        // Passes straight through to the inherited logEventAttributesMetric.
        logEventAttributesMetric(eventName, attributes, params, val);
    }

    public void requestCurrentLocation() {
        // Without the permission, this asks for fine location with request code 1, and
        // onRequestPermissionsResult calls back here once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationTracker locationTracker = new LocationTracker(AddressesActivity.this);
            AddressPresenter addressPresenter = (AddressPresenter) presenter;
            // Replace any running tracker with the new one
            LocationTracker previousTracker = addressPresenter.locationClient;
            if (previousTracker != null) {
                // Stopping the old tracker first means the presenter's single tracker field never
                // leaves an earlier tracker still sending updates.
                previousTracker.removeUpdates();
            }
            addressPresenter.locationClient = locationTracker;
            // The callback is set before requestUpdates, so updates have a receiver from the
            // start.
            locationTracker.callback = addressPresenter;
            locationTracker.requestUpdates();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 retries locating; other codes are ignored.
        switch (requestCode) {
            case 1:
                requestCurrentLocation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with "addresses" set to true instead of a cancel, so the caller
        // always receives a result.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("addresses", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults, as when the request is interrupted, counts as a denial;
                // on denial nothing further happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCurrentLocation();
                }
                break;
        }
    }
}
