/*
 * Bridges the Play services location listener to LocationTracker by passing each fix straight to
 * the tracker's onLocationChanged.
 */
package app.location2;

public final class ListenerKey implements com.google.android.gms.location.LocationListener {
    public final LocationTracker tracker;

    public ListenerKey(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        tracker.onLocationChanged(location);
    }
}
