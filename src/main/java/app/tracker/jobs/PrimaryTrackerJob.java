/*
 * Tracker job under the primary job name. Its execute reports success without reading the request.
 * The static block builds its log channel from the shared diagnostics logger and tags it with that
 * name.
 */
package app.tracker.jobs;

import androidx.compose.ui.platform.h_2;

import app.diagnostics.DiagnosticLog;
import app.ui.DispatchResult;
import app.kochava.log.LogChannel;
import app.kochava.log.KochavaLogger;
import requests.WriteRequest;
import tracker.BaseTrackerJob;
import tracker.TrackerConstants;

public final class PrimaryTrackerJob extends BaseTrackerJob {
    public static final String trackerTag =
            TrackerConstants.PRIMARY_JOB_NAME;

    public static final LogChannel tracker;

    static {
        final KochavaLogger logger = DiagnosticLog.getLogger();
        // trackerTag is set by its initializer, which runs before this block because it comes
        // earlier in the class.
        tracker = h_2.p(logger, logger, "Tracker", trackerTag);
    }

    public PrimaryTrackerJob(final LogChannel logChannel,
                             final String storeTag) {
        super(logChannel, storeTag);
    }

    @Override
    public DispatchResult execute(final WriteRequest jobContext) {
        return DispatchResult.success();
    }
}
