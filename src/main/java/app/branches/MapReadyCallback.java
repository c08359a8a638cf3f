package app.branches;

import com.ixravel.branches.BranchesActivity;

import listeners.MapListener;

import logging.ErrorLogger;

import mapready.MapReadyListener;

import maps.MapController;

public final class MapReadyCallback implements MapReadyListener {
    public final BranchesActivity activity;

    public MapReadyCallback(BranchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(final MapController map) {
        // Only the first ready map checks location settings and loads page 1. Later callbacks just
        // replace the map reference.
        if (this.activity.map == null) {
            this.activity.checkLocationSettings();
            ((BranchesPresenter) this.activity.presenter).loadStores(1);
        }
        // Assigning after the null check is what lets that check detect the first call.
        this.activity.map = map;

        this.activity.map.getSettings().disableCompass();
        this.activity.map.getSettings().disableMapToolbar();
        this.activity.map.getSettings().disableZoomControls();

        this.activity.map.setPadding(0, 0, 0, ErrorLogger.getColor(255, this.activity));

        this.activity.map.setMapListener(new MapListener(this, 10));

    }
}
