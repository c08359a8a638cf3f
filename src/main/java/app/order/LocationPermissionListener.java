/*
 * Activity-result callback for the address screen's location flow, with type choosing how the
 * result is read. Type 0 reads the result code of a settings request. Any other type ignores its
 * argument and checks the fine-location permission directly. It then updates the session's denied
 * flag and, when the permission is granted, gives the presenter a new LocationTracker.
 */
package app.order;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ixravel.order.views.AddressActivity;

import app.cart.AppSessionStore;

import app.location.StoreSelectionPresenter;

import app.location2.LocationTracker;

public final class LocationPermissionListener implements ActivityResultCallback {
    public final AddressActivity activity;
    public final int type;

    public LocationPermissionListener(AddressActivity addressActivity, int type) {
        this.type = type;
        this.activity = addressActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (type) {
            case 0:
                handlePermissionResult(result);
                break;
            default:
                checkLocationPermission(result);
        }
    }

    /**
     * Type 0 requires an ActivityResult; any other payload fails at this cast.
     */
    private void handlePermissionResult(Object result) {
        // A declined prompt is not shown again; the loading dialog is closed instead.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.requestLocationSettings();
        } else {
            activity.dismissDialogs();
        }
    }

    private void checkLocationPermission(Object it) {
        // The current grant state is read directly, so the shape of the callback payload does not
        // affect the outcome.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            AppSessionStore.getInstance().setLocationDenied(false);
            ((StoreSelectionPresenter) activity.presenter).setLocationTask(new LocationTracker(activity));
        } else {
            AppSessionStore.getInstance().setLocationDenied(true);
        }
    }

}
