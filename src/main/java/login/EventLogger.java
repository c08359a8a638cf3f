package login;

import java.util.HashMap;

/**
 * A screen that logs analytics events, as MvpView declares it.
 */
public interface EventLogger {
    void logEvent(String eventName, HashMap params, String label, double value);

    /** An event without attributes, for code that has no screen at hand. */
    static void logEvent(String eventName) {
        analytics.AnalyticsHolder.logEvent(eventName);
    }
}
