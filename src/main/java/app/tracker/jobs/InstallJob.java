/*
 * Job that sends the install record. prepare sets count to 1 and records InstallStarted.
 * createResult asks the job context to send the install with the current attempt number.
 * handleResult marks the install and records InstallSent, but only when beforeUnload is true and a
 * result pair is present. buildResponse returns an empty result. The static block fixes the job
 * name and builds a log channel from the shared diagnostics logger.
 */
package app.tracker.jobs;

import androidx.compose.ui.platform.h_2;
import android.util.Pair;


import app.diagnostics.DiagnosticLog;
import events.InstallEvent;
import execution.ExecutionScope;
import app.kochava.log.LogChannel;
import app.kochava.log.KochavaLogger;
import requests.WriteRequest;
import results.ApiResult;
import scheduling.JobParams;
import scheduling.JobPolicy;
import scheduling.JobResult;
import tracker.BaseJob;
import tracker.JobContext;
import tracker.TrackerConstants;

import java.util.List;

public final class InstallJob extends BaseJob {
    public static final String installJobName;

    public static final LogChannel installJobTracker;

    /**
     * Set to 1 on every prepare; nothing in this class reads it.
     */
    public int count;

    static {
        // Makes sure the tracker constants are initialised first.
        final List defaultTags = TrackerConstants.DEFAULT_TAGS;
        installJobName = "JobInstall";
        final KochavaLogger logger = DiagnosticLog.getLogger();
        installJobTracker = h_2.p(logger, logger, "Tracker", "JobInstall");
    }

    /**
     * Creates an InstallJob with given configuration.
     */
    public InstallJob(
            final String name,
            final List<String> tags,
            final JobPolicy policy,
            final ExecutionScope scope,
            final LogChannel tracker
    ) {
        super(name, tags, policy, scope, tracker);
    }

    @Override
    public void prepare(final WriteRequest requestData) {
        // The request is expected to be a JobContext, and every method here casts it the same way.
        final JobContext eventQueue =
                (JobContext) requestData;
        count = 1;

        final InstallEvent startedEvent = InstallEvent.InstallStarted;
        eventQueue.record(startedEvent);
    }

    @Override
    public ApiResult buildResponse(final WriteRequest requestData) {
        final JobContext provider = (JobContext) requestData;
        return ApiResult.empty();
    }

    @Override
    public void handleResult(
            final WriteRequest requestContext,
            final Object apiResult,
            final boolean beforeUnload
    ) {
        final JobContext record =
                (JobContext) requestContext;
        // The result is expected to be a Pair, and only its first element is read.
        final Pair<Object, Object> result =
                (Pair<Object, Object>) apiResult;

        // Nothing is marked or recorded unless beforeUnload is true and the pair is non-null.
        if (!beforeUnload) {
            return;
        }

        if (result == null) {
            return;
        }

        // markInstalled receives the pair's first value, which may be null. InstallSent is
        // recorded in both cases, after the install is marked.
        if (result.first != null) {
            record.markInstalled(result.first);
        } else {
            record.markInstalled(null);
        }
        record.record(InstallEvent.InstallSent);
    }

    @Override
    public JobResult createResult(
            final WriteRequest requestData,
            final JobParams handle
    ) {
        final JobContext request =
                (JobContext) requestData;
        // The attempt number from the scheduler's params goes straight to sendInstall.
        return request.sendInstall(handle.attempt);
    }
}
