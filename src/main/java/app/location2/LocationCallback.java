/*
 * Receives the fixes LocationTracker forwards, and deliver is only called while the tracker's
 * callback field holds it.
 */
package app.location2;

import android.location.Location;

public interface LocationCallback {

    void deliver(Location location);
}
