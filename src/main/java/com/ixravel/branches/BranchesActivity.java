/*
 * Shows the branch list beside a Google Map and keeps the two in step. onCreate binds the views
 * and creates a BranchesPresenter for this activity. onResume shows a loading dialog while map is
 * null and then runs view setup, which builds the adapter, requests the map and wires the buttons.
 * The BranchesView callbacks draw the results: showStores rebuilds one marker per store,
 * selectStore highlights a row and its marker, moveCamera places the user marker and
 * showStoreDetails dials a branch. Permission requests use codes 1 and 2, and the location
 * settings dialog uses code 14.
 */
package com.ixravel.branches;

import android.Manifest;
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
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Store;

import ui.MvpView;

import app.branches.BranchesPresenterContract;
import app.branches.BranchesView;
import app.branches.BranchesPresenter;
import app.branches.BranchesAdapter;
import app.branches.BranchesToolbarClickListener;
import app.branches.MapReadyCallback;

import java.util.ArrayList;

import app.common.AddressClickListener;

import app.cart.AppSessionStore;
import app.cart.AppHelper;

import logging.ErrorLogger;

import config.AppConfig;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import json.GsonHolder;


import app.typeref.ViewFinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.common.api.ResolvableApiException;

import formatting.PriceFormatter;

import app.location2.LocationTracker;

import translation.Translations;

import views.ViewInflater;

public class BranchesActivity extends BaseActivity implements BranchesView {
    public BranchesPresenterContract presenter;

    /**
     * Created in setupViews from presenter; selectStore writes its selectedPosition directly and
     * then refreshes it.
     */
    public BranchesAdapter adapter;
    /**
     * Null until assigned outside this class. While it is null, showStores adds no markers and
     * onResume shows a loading dialog, but moveCamera and the marker path of selectStore need it
     * to be set.
     */
    public GoogleMap map;
    /**
     * Markers in store order, each tagged with the string form of its index, which selectStore
     * compares against a row position and uses to look up the store.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * The one marker for the user's position, replaced on each moveCamera.
     */
    public Marker locationMarker;

    @BindView(R.id.cart)
    ConstraintLayout cart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.location)
    FloatingActionButton location;


    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {
        Translations.setTranslatedButtonText("back", "Back", back);
        ViewInflater.applyTranslation("our_branches", title);
    }

    @Override
    public void setupViews() {
        // On this screen the cart bar is hidden and the back button is shown; back uses code 0 on
        // BranchesToolbarClickListener and the location button uses code 1.
        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);


        back.setOnClickListener(new BranchesToolbarClickListener(this, 0));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.branches_map);


        if (mapFragment != null) {
            // The map arrives later through MapReadyCallback; if the fragment is missing, nothing
            // is requested and map stays as it was.
            mapFragment.getMapAsync(new MapReadyCallback(this));
        }


        /* Recycler view */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built from presenter, so onCreate must have set presenter before
        // setupViews runs.
        adapter = new BranchesAdapter(presenter);
        recyclerView.setAdapter(adapter);

        location.setOnClickListener(new BranchesToolbarClickListener(this, 1));

    }

    /**
     * Without the fine-location permission it only asks for it with code 1, and
     * onRequestPermissionsResult calls back here once it is granted. With the permission it calls
     * removeUpdates on any tracker in the presenter's mapPresenter before storing the new one, and
     * it sets the presenter as callback before requestUpdates so the callback is in place first.
     * presenter must be a BranchesPresenter or the cast throws.
     */
    public void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Start location tracking, replacing any previous tracker
            LocationTracker tracker = new LocationTracker(this);
            BranchesPresenter branchesPresenter = (BranchesPresenter) presenter;
            LocationTracker previousTracker = branchesPresenter.mapPresenter;
            if (previousTracker != null) {
                previousTracker.removeUpdates();
            }
            branchesPresenter.mapPresenter = tracker;
            tracker.callback = branchesPresenter;
            tracker.requestUpdates();
        } else {
            // Request permissions
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Asks the settings client whether one request can be met: a 60000 ms (one minute) interval,
     * zero smallest displacement and priority 100, with setAlwaysShow(true) on the builder. Only
     * failures are handled; a success changes nothing here.
     */
    public void checkLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60000);
        locationRequest.setSmallestDisplacement(0.0f);
        locationRequest.setPriority(100);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        locationRequests.add(locationRequest);

        LocationSettingsRequest client = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build();
        LocationServices.getSettingsClient(this).checkLocationSettings(client).addOnFailureListener(e -> {
            // Location off: ask to turn it on
            if (e instanceof ResolvableApiException) {
                // A resolvable failure starts the system dialog with request code 14, which
                // onActivityResult handles; any other failure, and any exception from starting the
                // dialog, is ignored.
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, 14);
                } catch (Exception ignored) {
                }
            }
        });

    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (BranchesPresenterContract) presenter;
    }

    /**
     * When v is false, or position is not the adapter's current selection, it selects that row:
     * the list is refreshed and scrolled and every marker is restyled. When v is true and position
     * is already selected, it opens driving directions to that store instead. With
     * selectedPosition 3, selectStore(3, true) opens directions, while selectStore(3, false) and
     * selectStore(5, true) select a row.
     */
    @Override
    public void selectStore(int position, boolean v) {
        /* Store */
        if (!v || adapter.selectedPosition != position) {

            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            AppConfig.scrollToPosition(recyclerView, position);

            // Each marker is restyled by comparing its tag with position, and every branch writes
            // the index back as the tag, which keeps the tag-to-store link for later calls.
            for (int i = 0; i < markers.size(); i++) {
                Marker mapMarker = markers.get(i);

                if (mapMarker.getTag() != null && mapMarker.getTag().equals(String.valueOf(position))) {
                    // The tag, parsed back to an int, indexes the presenter's stores list, which
                    // must be in the same order as markers.
                    Store store = (Store) ((BranchesPresenter) presenter).stores.get(Integer.parseInt((String) mapMarker.getTag()));

                    if (store != null) {
                        /* Show the open in google maps button */
                        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                                R.layout.marker_store, null
                        );


                        // The selected marker's icon is the marker_store layout drawn to a bitmap,
                        // carrying a translated "Open in Google Maps" label.
                        MaterialButton openInMaps = view.findViewById(R.id.open);
                        openInMaps.setText(AppSessionStore.getInstance().translateWithDefault("open_in_google_maps", "Open in Google Maps"));
                        openInMaps.setOnClickListener(new AddressClickListener(5, this, store));


                        mapMarker.setIcon(ViewFinder.fromBitmap(ErrorLogger.bitmapFromView(this, view)));
                        // Anchor 0.5, 0.1 puts the marker's point near the top centre of the drawn
                        // view, unlike the bottom-centre 0.5, 1 anchor of unselected markers.
                        mapMarker.setAnchor(0.5f, 0.1f);
                        mapMarker.setTag(String.valueOf(i));

                        map.moveCamera(GsonHolder.zoomTo(mapMarker.getPosition(), 11f));
                    }

                } else {
                    mapMarker.setIcon(ErrorLogger.iconFromDrawable(R.drawable.marker_store_unselected, this));
                    mapMarker.setAnchor(0.5f, 1f);
                    mapMarker.setTag(String.valueOf(i));
                }
            }
        } else {
            Store store = (Store) ((BranchesPresenter) presenter).stores.get(position);
            // The URL carries api=1, driving mode and the store's latitude and longitude joined by
            // a comma as destination, for example destination=10.5,20.25.
            Uri.Builder builder = new Uri.Builder().scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());
            // An origin from the session's order latitude and longitude is added only when
            // PriceFormatter.hasUserLocation() is true; otherwise the URL has no origin.
            if (PriceFormatter.hasUserLocation()) {
                builder.appendQueryParameter("origin", AppSessionStore.getInstance().getOrderLatitude() + "," + AppSessionStore.getInstance().getOrderLongitude());
            }
            Intent nav = new Intent(Intent.ACTION_VIEW, builder.build());
            startActivity(nav);
        }
    }

    @Override
    public void showStores(ArrayList stores) {
        // The adapter is refreshed even before the map is ready; markers are rebuilt only once map
        // is set.
        adapter.notifyDataSetChanged();
        if (map != null) {

            /* Clear previous markers */
            if (!markers.isEmpty()) {
                for (Marker mapMarker : markers) {
                    mapMarker.remove();
                }
                markers.clear();
            }


            /* Add the markers */
            for (int i = 0; i < stores.size(); i++) {
                Store store = (Store) stores.get(i);

                MarkerOptions marker = new MarkerOptions();

                String dataTag = String.valueOf(i);
                // the marker shows the branch's name
                marker.title(store.getAttributes().getName(AppHelper.getInstance().getLocaleTag()));
                marker.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
                marker.icon(ErrorLogger.iconFromDrawable(R.drawable.marker_store_unselected, this));
                marker.anchor(0.5f, 1f);


                Marker mMarker = map.addMarker(marker);
                mMarker.setTag(dataTag);
                markers.add(mMarker);

            }
        }

        /* Dismiss loading dialogs */
        dismissDialogs();
    }

    @Override
    public void showError(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveCamera(LatLng latlng) {

        // The location button switches to the enabled icon, tinted with the session's main colour.
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()));

        if (locationMarker != null) {
            locationMarker.remove();
        }

        MarkerOptions marker = new MarkerOptions();
        marker.position(latlng);

        // marker_location must be a BitmapDrawable or this cast throws; if getDrawable returns
        // null, no icon is set on the options.
        BitmapDrawable bmDrawable = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location);
        if (bmDrawable != null) {
            Bitmap bitmap = bmDrawable.getBitmap();

            // The bitmap is scaled to 110 by 110 pixels and then drawn onto itself through a
            // SRC_IN colour filter, which keeps its shape and paints it in the main colour.
            bitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setColorFilter(
                    new PorterDuffColorFilter(Color.parseColor(AppSessionStore.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN)
            );
            canvas.drawBitmap(bitmap, 0, 0, paint);
            marker.icon(ViewFinder.fromBitmap(bitmap));

        }
        marker.anchor(0.5f, 0.5f);

        // Needs map to be set; the old location marker was removed above, so only one is shown at
        // a time.
        locationMarker = map.addMarker(marker);
        map.moveCamera(GsonHolder.zoomTo(latlng, 11f));

    }


    @Override
    public void showStoreDetails(Store store) {
        // With CALL_PHONE granted it calls the store directly, with spaces stripped from the
        // number so " 12 34 56 " becomes tel:123456. Otherwise it asks with code 2, and
        // onRequestPermissionsResult retries with the presenter's selectedStore.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent dialIntent = new Intent(Intent.ACTION_CALL);
            dialIntent.setData(Uri.parse("tel:" + store.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(dialIntent);
        } else {
            // Request permissions
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 14 is the settings dialog started in checkLocationSettings. resultCode is not read,
        // so updates are requested whatever the user chose, and requestLocationUpdates then checks
        // the permission itself.
        if (requestCode == 14) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        ButterKnife.bind(this);
        // The presenter is created after ButterKnife.bind and before onResume, which casts it to
        // BranchesPresenter.
        presenter = new BranchesPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /* Permissions are being handled here */
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is read, since each request here asks for one
            // permission; a denial does nothing. Code 1 resumes location updates, and code 2
            // retries the call for the presenter's selectedStore if one is set.
            if (requestCode == 1) {
                requestLocationUpdates();
            } else if (requestCode == 2) {
                BranchesPresenter branchesPresenter = (BranchesPresenter) presenter;
                Store selectedStore = branchesPresenter.selectedStore;
                if (selectedStore != null) {
                    branchesPresenter.view.showStoreDetails(selectedStore);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog stays until showStores or showError dismisses it.
        if (map == null) {
            /* Showing loading */
            showLoadingDialog();
        }

        // Setup goes through the presenter's view and runs on every resume, and setupViews builds
        // a new adapter and new click listeners each time it runs.
        MvpView branchesView = ((BranchesPresenter) presenter).view;
        branchesView.setupViews();
        branchesView.setupFonts();
        branchesView.setupTranslations();
    }

}
