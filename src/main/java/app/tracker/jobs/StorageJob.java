/*
 * Storage job. Unlike the other jobs, it fixes its own name, default tag, one-shot policy, worker
 * scope and log channel in the constructor instead of taking them as arguments. It keeps the
 * caller's name and local store in its own fields. prepare only casts the request, and
 * buildResponse returns an empty result.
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
import storage.LocalStore;
import storage.StoreBase;
import tracker.BaseJob;
import tracker.JobContext;
import tracker.TrackerConstants;

import java.util.Arrays;

public final class StorageJob extends BaseJob {
    public static final String jobName = TrackerConstants.STORAGE_JOB_NAME;

    public static final LogChannel tracker;

    /**
     * The caller's name, kept apart from the job name that is always passed to BaseJob.
     */
    public final String name;

    /**
     * Declared as StoreBase but set from the LocalStore given to the constructor.
     */
    public final StoreBase store;

    static {
        final KochavaLogger logger = DiagnosticLog.getLogger();
        tracker = h_2.p(logger, logger, "Tracker", jobName);
    }

    /**
     * Creates an StorageJob with given configuration.
     */
    public StorageJob(
            final String name,
            final LocalStore store
    ) {
        // BaseJob always receives STORAGE_JOB_NAME, whatever name argument is given.
        super(
                jobName,
                Arrays.asList(TrackerConstants.DEFAULT_TAG),
                JobPolicy.OneShot,
                ExecutionScope.Worker,
                tracker
        );

        this.name = name;
        this.store = store;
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
        final Void response =
                (Void) apiResult;
        throw null;
    }

    @Override
    public JobResult createResult(
            final WriteRequest requestData,
            final JobParams handle
    ) {
        final JobContext request =
                (JobContext) requestData;
        throw null;
    }
}
