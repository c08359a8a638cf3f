package app.order;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ixravel.order.views.AddressActivity;

import app.cart.AppSessionStore;

import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;

import app.location2.LocationTracker;

/**
 * Activity-result handler for the address screen: type 0 follows up with the location settings
 * request, any other type re-checks fine-location permission.
 */
public final class LocationPermissionListener implements f.b_2 {
    public final AddressActivity activity;
    public final int type;

    public LocationPermissionListener(AddressActivity addressActivity, int type) {
        this.type = type;
        this.activity = addressActivity;
    }

    @Override
    public void a(Object result) {
        switch (type) {
            case 0:
                handlePermissionResult((f.a_2) result);
                break;
            default:
                checkLocationPermission((f.a_2) result);
        }
    }

    private void handlePermissionResult(f.a_2 result) {
        activity.requestLocationSettings();
    }

    private void checkLocationPermission(f.a_2 it) {
        // The session store's denied flag is updated in both outcomes.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            AppSessionStore.getInstance().setLocationDenied(false);
            // Location tracking starts only when permission is granted, via a new LocationTracker
            // on the presenter.
            OrderTypeContract orderPresenter = activity.presenter;
            ((StoreSelectionPresenter) orderPresenter).setLocationTask(new LocationTracker(activity));
        } else {
            AppSessionStore.getInstance().setLocationDenied(true);
        }
    }

}
