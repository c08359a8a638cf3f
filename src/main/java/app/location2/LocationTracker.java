/*
 * Requests periodic fused location updates when fine location permission is granted and passes
 * each fix on to an optional callback. requestUpdates first unregisters any earlier ListenerKey,
 * then registers a new one on the calling thread's looper. The client calls the key, the key calls
 * onLocationChanged here, and that calls deliver on callback when one is set. removeUpdates
 * unregisters the most recently stored key.
 */
package app.location2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public final class LocationTracker implements LocationListener {
    public final Context context;
    public LocationCallback callback;
    /**
     * Holds the last registered key so removeUpdates can unregister it, and stays null until a
     * request succeeds.
     */
    public ListenerKey listener;
    public final FusedLocationProviderClient client;
    public LocationRequest request;

    public LocationTracker(Context context) {
        this.context = context;
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Without permission it returns silently, and any earlier registration stays active.
     */
    public void requestUpdates() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            request = new LocationRequest();
            // 60000 ms gives a 60-second interval, zero displacement sets no minimum distance, and
            // priority 100 is the library's high-accuracy value.
            request.setInterval(60000);
            request.setSmallestDisplacement(0.0f);
            request.setPriority(100);

            // Runs before the new key replaces the field, so the previous key is unregistered
            // rather than left registered.
            removeUpdates();
            final ListenerKey key = new ListenerKey(this);
            listener = key;

            final LocationRequest locationRequest = request;
            // Registers the listener with the client on the calling thread's looper.
            Looper looper = Looper.myLooper();
            client.requestLocationUpdates(locationRequest, key, looper);
        }
    }

    public void removeUpdates() {
        FusedLocationProviderClient locationClient = client;
        if (locationClient != null) {
            ListenerKey key = listener;
            if (key != null) {
                locationClient.removeLocationUpdates(key);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // When no callback is set, the fix is dropped.
        LocationCallback callback2 = callback;
        if (callback2 != null) {
            callback2.deliver(location);
        }
    }

    /**
     * The framework LocationListener callbacks for status and provider changes are left empty.
     */
    @Override
    public void onStatusChanged(String s, int i2, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }
}
