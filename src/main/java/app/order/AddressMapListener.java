/*
 * Relays Google Map events on the address screen to the AddressActivity and its
 * StoreSelectionPresenter, both reached through the callback's activity field. When the map loads,
 * it shows a loader and starts the location-settings request. A tap, and each time the camera
 * comes to rest, pass a LatLng to the presenter's getAddressFromLatLng.
 */
package app.order;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.LocationMapCallback;

import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;

public final class AddressMapListener implements GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener {
    public final LocationMapCallback presenter;

    public AddressMapListener(LocationMapCallback callback) {
        this.presenter = callback;
    }

    @Override
    public void onMapLoaded() {
        LocationMapCallback callback = presenter;
        ((AddressActivity)callback.activity).showLoadingDialog();
        ((AddressActivity)callback.activity).requestLocationSettings();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped point goes to the presenter first. The camera is then animated there, and
        // when it settles, onCameraIdle passes the camera target to the presenter as well.
        LocationMapCallback callback = presenter;
        BaseActivity activity = callback.activity;
        // The marker may not exist yet, so it is only shown when it is present.
        if (((AddressActivity)activity).mapMarker != null) {
            ((AddressActivity)activity).mapMarker.setVisible(true);
        }
        ((StoreSelectionPresenter)((AddressActivity)activity).presenter).getAddressFromLatLng(latLng);
        ((AddressActivity)activity).map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onCameraIdle() {
        LocationMapCallback callback = presenter;
        BaseActivity activity = callback.activity;
        // markerPlaced suppresses showing the marker for one idle event: when it is set, it is
        // cleared and the marker is left unchanged.
        if (!((AddressActivity)activity).markerPlaced && ((AddressActivity)activity).mapMarker != null) {
            ((AddressActivity)activity).mapMarker.setVisible(true);
        } else {
            ((AddressActivity)activity).markerPlaced = false;
        }
        OrderTypeContract orderPresenter = ((AddressActivity)activity).presenter;
        // The address lookup always uses the camera target, whether or not the marker was touched
        // above.
        LatLng latLng = ((AddressActivity)activity).map.getCameraPosition().target;
        ((StoreSelectionPresenter)orderPresenter).getAddressFromLatLng(latLng);
    }
}
