package analytics;

import android.util.Log;
import tracking.TrackingClient;

/**
 * Where the app's analytics events go. No analytics service is configured in this build, so an
 * event is written to the log under "Analytics".
 */
public final class AnalyticsHolder {
    /** The Mixpanel client; none is set up in this build (no project token), so SdkHelper's tracking does nothing. */
    public static TrackingClient client;

    private AnalyticsHolder() {
    }

    public static void logEvent(String eventName) {
        Log.d("Analytics", eventName);
    }

    public static void trackEvent(String eventName) {
        logEvent(eventName);
    }
}
