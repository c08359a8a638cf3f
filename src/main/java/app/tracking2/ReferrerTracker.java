/*
 * Adapts TrackerBase to referrer data by casting each WriteRequest to ReferrerRequest and each
 * stored value to TimedQuota. Reading always returns an empty result, and clearing does nothing
 * beyond the cast. A single log channel, named by the referrer key, is shared by all instances.
 */
package app.tracking2;

import androidx.compose.ui.platform.h_2;

import app.api.ReadResult;
import app.diagnostics.DiagnosticLog;
import app.job.ReferrerRequest;
import app.job.TrackerBase;
import app.job.TrackerDefaults;
import app.kochava.log.LogChannel;
import app.log.LogSource;
import app.model.TrackerConfig;
import app.model.TrackerModel;
import app.model.TrackerSettings;
import app.observer.TrackerObserver;
import requests.WriteRequest;

import java.util.List;

public final class ReferrerTracker extends TrackerBase {
    /**
     * Names this job in the log channel built below.
     */
    public static final String REFERRER_KEY;
    public static final LogChannel tracker;

    static {
        List defaults = TrackerDefaults.LIST;
        REFERRER_KEY = "JobMetaReferrer";
        LogSource logSource = DiagnosticLog.getLogger();
        // The channel is created once, when the class loads, and every instance shares it.
        tracker = h_2.p(logSource, logSource, "Tracker", REFERRER_KEY);
    }

    public ReferrerTracker(String path, List engines, TrackerSettings settings, TrackerObserver observer, LogChannel logger) {
        super(path, engines, settings, observer, logger);
    }

    @Override
    public final TrackerModel buildTracker(WriteRequest writeRequest, TrackerConfig trackerSettings) {
        ((ReferrerRequest) writeRequest).getClass();
        throw null;
    }

    @Override
    public final void writeValue(WriteRequest writeRequest, Object object, boolean enabled) {
        ReferrerRequest referrerRequest = (ReferrerRequest) writeRequest;
        TimedQuota timedQuota = (TimedQuota) object;
        // Only an enabled write with a non-null TimedQuota goes further; any other write does
        // nothing.
        if (enabled && timedQuota != null) {
            referrerRequest.getClass();
            throw null;
        }
    }

    @Override
    public final void clearValue(WriteRequest writeRequest) {
        ReferrerRequest referrerRequest = (ReferrerRequest) writeRequest;
    }

    @Override
    public final ReadResult readValue(WriteRequest writeRequest) {
        ReferrerRequest referrerRequest = (ReferrerRequest) writeRequest;
        return ReadResult.empty();
    }
}
