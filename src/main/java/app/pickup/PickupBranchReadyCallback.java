package app.pickup;

import com.ixravel.subscription.branch.MarkerSelectionListener;
import com.ixravel.subscription.branch.PickupBranchActivity;

import mapcore.MapController;
import app.branches.MapReadyCallback;

/**
 * Configures the pickup branch map once it is ready, then wires click handling.
 */
public final class PickupBranchReadyCallback implements MapReadyCallback {
    public final PickupBranchActivity activity;

    public PickupBranchReadyCallback(PickupBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(MapController mapController) {
        // Stored first because the following calls read the controller back through the activity.
        activity.mapController = mapController;
        mapController.getSettings().hideToolbar();
        activity.mapController.getSettings().hideZoomControls();
        activity.mapController.getSettings().hideCompass();

        // Map clicks and marker clicks each get their own MarkerSelectionListener built from this
        // callback.
        mapController.setOnMapClickListener(new MarkerSelectionListener(this));

        activity.mapController.setOnMarkerClickListener(new MarkerSelectionListener(this));
    }
}
