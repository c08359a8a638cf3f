/*
 * Receives a ready GoogleMap for one of three activities; the type code decides which activity the
 * stored BaseActivity is cast to. Each branch stores the map on that activity before configuring
 * it, so the map can be reached through the activity's field. Type 0 also asks Play Services to
 * check location settings for a high-accuracy request, and it hooks a listener onto the activity's
 * sliding panel. The other two types turn off the compass, the map toolbar and tilt gestures, and
 * attach listener objects that are built around this callback. Each cast fails with
 * ClassCastException if the activity does not match its code.
 */
package com.ixravel.order.views;

import androidx.databinding.MultiTypeHolder;

import com.google.android.gms.location.LocationRequest;
import com.ixravel.base.BaseActivity;

import app.order.AddressMapListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;

public final class LocationMapCallback implements OnMapReadyCallback {
    /**
     * 0 needs an OrderTrackActivity, 1 an AddressActivity, and any other value an
     * OrderTypeActivity.
     */
    public final int listenerType;
    public final BaseActivity activity;

    public LocationMapCallback(BaseActivity baseActivity, int listenerType) {
        this.listenerType = listenerType;
        this.activity = baseActivity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        BaseActivity baseActivity = this.activity;
        switch (listenerType) {
            case 0:
                OrderTrackActivity orderTrackActivity = (OrderTrackActivity) baseActivity;
                orderTrackActivity.map = googleMap;
                orderTrackActivity.map.setOnMapLoadedCallback(new MultiTypeHolder(this, 1));
                LocationRequest locationRequest = LocationRequest.create();
                // The 60000 ms interval asks for one update per minute. A smallest displacement of
                // 0 means updates are not held back by distance.
                locationRequest.setInterval(60000L);
                locationRequest.setSmallestDisplacement(0.0f);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                ArrayList locationRequests = new ArrayList();
                locationRequests.add(locationRequest);
                // The result of the settings check goes to a MultiTypeHolder wrapping the activity
                // with code 2. setAlwaysShow(true) asks for the settings dialog to be shown when a
                // change is needed.
                LocationServices.getSettingsClient(orderTrackActivity).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build()).addOnCompleteListener(new MultiTypeHolder(orderTrackActivity, 2));
                orderTrackActivity.slidingPanel.addPanelSlideListener(new PanelStateListener(this, 1));
                return;
            case 1:
                AddressActivity addressActivity = (AddressActivity) baseActivity;
                addressActivity.map = googleMap;
                addressActivity.map.getUiSettings().setCompassEnabled(false);
                addressActivity.map.getUiSettings().setMapToolbarEnabled(false);
                addressActivity.map.getUiSettings().setTiltGesturesEnabled(false);
                // Three separate AddressMapListener instances serve the click, camera-idle and
                // map-loaded events, each holding this callback.
                addressActivity.map.setOnMapClickListener(new AddressMapListener(this));
                addressActivity.map.setOnCameraIdleListener(new AddressMapListener(this));
                addressActivity.map.setOnMapLoadedCallback(new AddressMapListener(this));
                return;
            default:
                OrderTypeActivity orderTypeActivity = (OrderTypeActivity) baseActivity;
                // The settings check runs only while the field is still null, which is the first
                // time a map arrives. The field is assigned after this test, so moving the
                // assignment above it would skip the check every time.
                if (orderTypeActivity.googleMap == null) {
                    orderTypeActivity.checkLocationSettings();
                }
                orderTypeActivity.googleMap = googleMap;
                orderTypeActivity.googleMap.getUiSettings().setCompassEnabled(false);
                orderTypeActivity.googleMap.getUiSettings().setMapToolbarEnabled(false);
                orderTypeActivity.googleMap.getUiSettings().setTiltGesturesEnabled(false);
                // As with the address screen, the camera-idle, loaded and camera-move events each
                // get their own listener instance.
                orderTypeActivity.googleMap.setOnCameraIdleListener(new OrderTypeLocationListener(this));
                orderTypeActivity.googleMap.setOnMapLoadedCallback(new OrderTypeLocationListener(this));
                orderTypeActivity.googleMap.setOnCameraMoveListener(new OrderTypeLocationListener(this));
                return;
        }
    }
}
