/*
 * Handles taps on the pickup-branch map by acting on the activity reached through the callback's
 * activity field. A tap on bare map runs the location-settings check and pads the map's bottom. A
 * tap on a store marker turns its title back into a list index, selects that row, shows and
 * enables confirm in the main colour, then calls updateMarkers with openMaps true.
 */
package com.ixravel.subscription.branch;

import android.graphics.Color;
import android.view.View;

import app.cart.AppSessionStore;

import app.pickup.PickupBranchReadyCallback;

import logging.ErrorLogger;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.Marker;

public final class MarkerSelectionListener implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    public final PickupBranchReadyCallback mapCallback;

    public MarkerSelectionListener(PickupBranchReadyCallback mapCallback) {
        this.mapCallback = mapCallback;
    }

    @Override
    public void onMapClick(LatLng point) {
        requestLocation();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        onMarkerClicked(marker);
        // Returning true consumes the tap, so the map skips its default marker behaviour of
        // opening an info window and centring the camera.
        return true;
    }

    public void requestLocation() {
        mapCallback.activity.requestCurrentLocation();
        // Bottom padding of 255, converted by dpToPx for this activity, shrinks the map's usable
        // area from below.
        mapCallback.activity.mapController.setPadding(
            0,
            0,
            0,
            ErrorLogger.dpToPx(255, mapCallback.activity)
        );
    }

    public void onMarkerClicked(Marker selectedMarker) {
        // The marker title holds the store's position in the list
        int markerIndex = Integer.parseInt(selectedMarker.getTitle());
        mapCallback.activity.storesAdapter.select(
            markerIndex,
            true
        );
        // Titles are set from list positions starting at 0, so for store markers this holds and
        // the button is enabled.
        boolean hasSelection = markerIndex != -1;
        mapCallback.activity.confirm.setBackgroundColor(hasSelection ? View.VISIBLE : View.GONE);
        mapCallback.activity.confirm.setBackgroundColor(
            Color.parseColor(hasSelection ? AppSessionStore.getInstance().getColorMain() : "#B5B5B5")
        );
        mapCallback.activity.confirm.setFocusable(hasSelection);
        mapCallback.activity.confirm.setClickable(hasSelection);
        mapCallback.activity.confirm.setVisibility(
            hasSelection ?
                View.VISIBLE :
                View.GONE
        );
        mapCallback.activity.updateMarkers(Integer.parseInt(selectedMarker.getTitle()), true);
    }
}
