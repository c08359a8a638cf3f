package analytics;

import android.util.Log;
import app.support.SdkHelper;
import tracking.TrackingClient;

/**
 * Where the app's analytics events go: the tracking helper (SdkHelper, the AnalyticsHolder.tracker
 * of the callers) tracks each on the Mixpanel client; each is also written to the log under "Analytics".
 */
public final class AnalyticsHolder {
    /**
     * The Mixpanel client SdkHelper tracks to. No project token in this build: the client is the
     * in-memory stand-in (tracking.TrackingClient), so what the app tracks can be read.
     */
    public static TrackingClient client = new TrackingClient(null);

    private AnalyticsHolder() {
    }

    public static void logEvent(String eventName) {
        Log.d("Analytics", eventName);
        SdkHelper.trackEvent(eventName);
    }

    public static void trackEvent(String eventName) {
        logEvent(eventName);
    }
}
