/*
 * Configures the branches map when it becomes ready and, on the first call, starts the location
 * check and loads the first store page.
 */
package app.branches;

import com.ixravel.branches.BranchesActivity;

import listeners.MapListener;

import logging.ErrorLogger;

import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.GoogleMap;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final BranchesActivity activity;

    public MapReadyCallback(BranchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(final GoogleMap map) {
        // map is null only before the first ready call, so the settings check and the page-1 load
        // run once; assigning map below marks that as done.
        if (this.activity.map == null) {
            this.activity.checkLocationSettings();
            ((BranchesPresenter) this.activity.presenter).loadStores(1);
        }
        this.activity.map = map;

        this.activity.map.getUiSettings().setCompassEnabled(false);
        this.activity.map.getUiSettings().setMapToolbarEnabled(false);
        this.activity.map.getUiSettings().setZoomControlsEnabled(false);

        // The bottom padding comes from ErrorLogger.getColor(255, activity).
        this.activity.map.setPadding(0, 0, 0, ErrorLogger.getColor(255, this.activity));

        // Marker clicks are handled by MapListener with code 10.
        this.activity.map.setOnMarkerClickListener(new MapListener(this, 10));

    }
}
