/*
 * Once the map is ready, stores it on PickupBranchActivity, hides the map toolbar, zoom controls
 * and compass, and routes both map clicks and marker clicks to a MarkerSelectionListener.
 */
package app.pickup;

import com.ixravel.subscription.branch.MarkerSelectionListener;
import com.ixravel.subscription.branch.PickupBranchActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class PickupBranchReadyCallback implements OnMapReadyCallback {
    public final PickupBranchActivity activity;

    public PickupBranchReadyCallback(PickupBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap mapController) {
        // Stored first because the following lines read the map back through
        // activity.mapController.
        activity.mapController = mapController;
        mapController.getUiSettings().setMapToolbarEnabled(false);
        activity.mapController.getUiSettings().setZoomControlsEnabled(false);
        activity.mapController.getUiSettings().setCompassEnabled(false);

        // Map clicks and marker clicks each receive their own listener instance.
        mapController.setOnMapClickListener(new MarkerSelectionListener(this));

        activity.mapController.setOnMarkerClickListener(new MarkerSelectionListener(this));
    }
}
