/*
 * Job that flushes the identity-link payload queue. As an action listener it calls enqueue only
 * for Add actions. When it runs, createResult asks the job context to flush the IDENTITY_LINK
 * queue with the current attempt number. prepare sets count to 1, buildResponse returns an empty
 * result and handleResult records nothing. The static block fixes the job name and builds its log
 * channel.
 */
package app.tracker.jobs;

import app.account.action.ListAction;
import androidx.compose.ui.platform.h_2;

import app.diagnostics.DiagnosticLog;
import execution.ExecutionScope;
import listeners.ActionListener;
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

public final class PayloadQueueIdentityLinksJob extends BaseJob
        implements ActionListener {
    public static final String payloadQueueIdentityLinksName;

    public static final LogChannel payloadQueueIdentityLinksTracker;

    /**
     * Set to 1 on each prepare and not read in this class.
     */
    public int count;

    static {
        // Makes sure the tracker constants are initialised first.
        final List defaultTags = TrackerConstants.DEFAULT_TAGS;
        payloadQueueIdentityLinksName = "JobPayloadQueueIdentityLinks";
        final KochavaLogger logger = DiagnosticLog.getLogger();
        payloadQueueIdentityLinksTracker =
                h_2.p(logger, logger, "Tracker", "JobPayloadQueueIdentityLinks");
    }

    /**
     * Creates an PayloadQueueIdentityLinksJob with given configuration.
     */
    public PayloadQueueIdentityLinksJob(
            final String name,
            final List<String> tags,
            final JobPolicy policy,
            final ExecutionScope scope,
            final LogChannel tracker
    ) {
        super(name, tags, policy, scope, tracker);
    }

    @Override
    public void onEvent(final ListAction actionType) {
        // Every action other than Add is ignored, so only additions lead to an enqueue call.
        if (actionType != ListAction.Add) {
            return;
        }
        enqueue();
    }

    @Override
    public void prepare(final WriteRequest requestData) {
        count = 1;
    }

    @Override
    public ApiResult buildResponse(final WriteRequest requestData) {
        final JobContext provider = (JobContext) requestData;

        return ApiResult.empty();
    }

    @Override
    public void handleResult(
            final WriteRequest requestContext,
            final Object result,
            final boolean beforeUnload
    ) {
        // The cast is the only step here; the flush result isn't inspected or recorded.
        final JobContext record =
                (JobContext) requestContext;
    }

    @Override
    public JobResult createResult(
            final WriteRequest requestData,
            final JobParams handle
    ) {
        final JobContext request =
                (JobContext) requestData;
        // IDENTITY_LINK tells the context which queue to flush, and handle.attempt carries the
        // attempt number along.
        return request.flush(JobContext.IDENTITY_LINK, handle.attempt);
    }
}
