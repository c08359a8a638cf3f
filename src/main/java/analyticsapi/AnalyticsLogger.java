package analyticsapi;

import android.os.Bundle;

/** Logs an analytics event from an origin. */
public interface AnalyticsLogger extends AnalyticsProvider {
    void logEvent(String origin, String name, Bundle params);
}
