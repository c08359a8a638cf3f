package com.ixravel.order.views;

import com.google.android.gms.maps.GoogleMap;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.cart.AppSessionStore;
import app.location.StoreSelectionPresenter;

/**
 * Map callbacks of the order type screen. A camera move made by the screen itself
 * (moveCameraOnUpdate) is let pass once; a move by the user in delivery mode looks up the address
 * at the map's centre, as AddressMapListener does on the address screen.
 */
public final class OrderTypeLocationListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnCameraMoveListener {
    public final LocationMapCallback callback;

    public OrderTypeLocationListener(LocationMapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCameraIdle() {
        OrderTypeActivity activity = (OrderTypeActivity) callback.activity;
        if (activity.moveCameraOnUpdate) {
            activity.moveCameraOnUpdate = false;
            return;
        }
        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && activity.googleMap != null) {
            ((StoreSelectionPresenter) activity.presenter).getAddressFromLatLng(activity.googleMap.getCameraPosition().target);
        }
    }

    @Override
    public void onCameraMove() {
    }

    @Override
    public void onMapLoaded() {
        ((OrderTypeActivity) callback.activity).dismissDialogs();
    }
}
