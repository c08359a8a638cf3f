/*
 * Job that checks for an install update. createResult hands the work to the job context's
 * checkInstallUpdate. prepare and buildResponse do nothing beyond returning an empty result, and
 * handleResult returns early unless beforeUnload is true. The static block fixes the job name and
 * builds its log channel from the shared diagnostics logger.
 */
package app.tracker.jobs;

import androidx.compose.ui.platform.h_2;

import app.diagnostics.DiagnosticLog;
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

public final class UpdateInstallJob extends BaseJob {
    public static final String jobUpdateInstallName;
    public static final LogChannel jobUpdateInstallTracker;

    static {
        // Makes sure the tracker constants are initialised first.
        final List defaultTags = TrackerConstants.DEFAULT_TAGS;
        jobUpdateInstallName = "JobUpdateInstall";
        final KochavaLogger logger = DiagnosticLog.getLogger();
        jobUpdateInstallTracker = h_2.p(logger, logger, "Tracker", "JobUpdateInstall");
    }

    /**
     * Creates an UpdateInstallJob with given configuration.
     */
    public UpdateInstallJob(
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
        final JobContext provider = (JobContext) requestData;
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
        // Void has no instances, so any value other than null fails this cast.
        final Void response =
                (Void) apiResult;

        // When beforeUnload is false, the method returns straight after the casts.
        if (!beforeUnload) {
            return;
        }

        System.currentTimeMillis();
    }

    @Override
    public JobResult createResult(
            final WriteRequest requestData,
            final JobParams handle
    ) {
        final JobContext request =
                (JobContext) requestData;
        // Unlike the other jobs here, no attempt number is passed; the context decides the result
        // by itself.
        return request.checkInstallUpdate();
    }
}
