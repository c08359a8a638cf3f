/*
 * Tracker job under the retry job name. Its execute ignores the request and returns a
 * DispatchResult built from -1L, 1 and false, not the success result the primary and secondary
 * jobs return.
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

public final class RetryTrackerJob extends BaseTrackerJob {
    public static final String trackerTag =
            TrackerConstants.RETRY_JOB_NAME;

    public static final LogChannel tracker;

    static {
        final KochavaLogger logger = DiagnosticLog.getLogger();
        // trackerTag is initialized earlier in the class, so it is already set when this block
        // builds the channel.
        tracker = h_2.p(logger, logger, "Tracker", trackerTag);
    }

    public RetryTrackerJob(final LogChannel logChannel,
                           final String storeTag) {
        super(logChannel, storeTag);
    }

    @Override
    public DispatchResult execute(final WriteRequest jobContext) {
        return new DispatchResult(-1L, 1, false);
    }
}
