package app.transport;

import android.util.Log;

/**
 * Sends a metric with the app state it was taken in (DispatchRunnable kind 17).
 */
public class MetricTransport {
    public void log(Object metric, Object state) {
        Log.d("MetricTransport", "metric " + metric + " (" + state + ")");
    }
}
