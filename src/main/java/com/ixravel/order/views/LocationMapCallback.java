package com.ixravel.order.views;

import androidx.databinding.MultiTypeHolder;

import com.google.android.gms.location.LocationRequest;
import com.ixravel.base.BaseActivity;

import app.order.AddressMapListener;
import callbacks.MapReadyListener;
import maps.MapController;
import settings.LocationSettingsProvider;
import settings.LocationSettingsQuery;

import java.util.ArrayList;

/**
 * Shared map-ready callback. listenerType picks the activity, and the cast must match it: 0
 * OrderTrackActivity, 1 AddressActivity, any other value OrderTypeActivity. A mismatched type
 * throws ClassCastException.
 */
public final class LocationMapCallback implements MapReadyListener {
    public final int listenerType;
    public final BaseActivity activity;

    public LocationMapCallback(BaseActivity baseActivity, int i) {
        this.listenerType = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onMapReady(MapController googleMap) {
        int i = this.listenerType;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                OrderTrackActivity orderTrackActivity = (OrderTrackActivity) baseActivity;
                // The map is stored before listeners are attached, since they are registered
                // through the stored field.
                orderTrackActivity.map = googleMap;
                orderTrackActivity.map.setOnMapLoadedListener(new MultiTypeHolder(this, 1));
                LocationRequest locationRequest = LocationRequest.e();
                locationRequest.l();
                locationRequest.c = 60000L;
                locationRequest.g = 0.0f;
                locationRequest.a = 100;
                ArrayList arrayList = new ArrayList();
                arrayList.add(locationRequest);
                // The settings query carries only the one request built above.
                LocationSettingsProvider.getClient(orderTrackActivity).checkSettings(new LocationSettingsQuery(arrayList, true, false)).addSuccessListener(new MultiTypeHolder(orderTrackActivity, 2));
                orderTrackActivity.slidingPanel.c(new PanelStateListener(this, 1));
                return;
            case 1:
                AddressActivity addressActivity = (AddressActivity) baseActivity;
                // All three camera and load listeners share one AddressMapListener type, each
                // bound to this callback.
                addressActivity.map = googleMap;
                addressActivity.map.getUiSettings().disableCompass();
                addressActivity.map.getUiSettings().disableMapToolbar();
                addressActivity.map.getUiSettings().disableTiltGestures();
                addressActivity.map.setOnCameraMoveStartedListener(new AddressMapListener(this));
                addressActivity.map.setOnCameraIdleListener(new AddressMapListener(this));
                addressActivity.map.setOnMapLoadedListener(new AddressMapListener(this));
                return;
            default:
                OrderTypeActivity orderTypeActivity = (OrderTypeActivity) baseActivity;
                // The location settings are checked only the first time, while googleMap is still
                // null. Later deliveries just swap the map and reattach listeners, so this test
                // must precede the assignment below.
                if (orderTypeActivity.googleMap == null) {
                    orderTypeActivity.checkLocationSettings();
                }
                orderTypeActivity.googleMap = googleMap;
                orderTypeActivity.googleMap.getUiSettings().disableCompass();
                orderTypeActivity.googleMap.getUiSettings().disableMapToolbar();
                orderTypeActivity.googleMap.getUiSettings().disableTiltGestures();
                orderTypeActivity.googleMap.setOnCameraIdleListener(new OrderTypeLocationListener(this));
                orderTypeActivity.googleMap.setOnMapLoadedListener(new OrderTypeLocationListener(this));
                orderTypeActivity.googleMap.setOnCameraMoveListener(new OrderTypeLocationListener(this));
                return;
        }
    }
}
