package analytics;

import android.util.Log;

/**
 * Where the app's analytics events go. No analytics service is configured in this build, so an
 * event is written to the log under "Analytics".
 */
public final class AnalyticsHolder {
    private AnalyticsHolder() {
    }

    public static void logEvent(String eventName) {
        Log.d("Analytics", eventName);
    }

    public static void trackEvent(String eventName) {
        logEvent(eventName);
    }
}
