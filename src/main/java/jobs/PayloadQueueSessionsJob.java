/*
 * Runs a background job for queued session payloads, with its queue name and log channel fixed in
 * the static initializer. createTask wraps the result of flushing the "session" payload for the
 * current attempt in a Task. createCursor builds a QueryCursor from 0 on every call, and
 * handleResult does nothing with its outcome. onStart sets status to 1, and onAction calls
 * enqueueSessions only when a list item is added.
 */
package jobs;

import androidx.compose.ui.platform.h_2;

import app.account.action.ListAction;

import tracker.BaseJob;
import job.JobDefaults;
import core.PayloadSession;

import cursor.QueryCursor;

import app.diagnostics.DiagnosticLog;

import java.util.List;

import listener.JobListener;

import requests.WriteRequest;

import scheduler.JobScheduler;

import task.JobConfig;
import task.Task;
import task.TaskContext;

import app.kochava.log.KochavaLogger;
import app.kochava.log.LogChannel;

public final class PayloadQueueSessionsJob extends BaseJob implements JobListener {
    public static final String QUEUE_NAME;
    public static final LogChannel LOGGER;
    public int status;

    static {
        // Reading the field makes sure JobDefaults is initialized first.
        List defaultItems = JobDefaults.DEFAULT_ITEMS;
        QUEUE_NAME = "JobPayloadQueueSessions";
        KochavaLogger logger = DiagnosticLog.getLogger();
        LOGGER = h_2.p(logger, logger, "Tracker", "JobPayloadQueueSessions");
    }

    @Override
    public final Task createTask(WriteRequest writeRequest, TaskContext taskContext) {
        ((PayloadSession) writeRequest).getClass();
        // The attempt number from the task context is passed through, so each retry flushes with
        // its own attempt count.
        return new Task(((PayloadSession) writeRequest).flush("session", taskContext.attempt));
    }

    @Override
    public final QueryCursor createCursor(WriteRequest writeRequest) {
        ((PayloadSession) writeRequest).getClass();
        return new QueryCursor(0L);
    }

    @Override
    public final void handleResult(WriteRequest writeRequest, Object obj, boolean z) {
        PayloadSession session = (PayloadSession) writeRequest;
        Void result = (Void) obj;
    }

    @Override
    public final void onStart(WriteRequest writeRequest) {
        PayloadSession session = (PayloadSession) writeRequest;
        // Only the value 1 is ever assigned here; no other status values are set.
        this.status = 1;
    }

    @Override
    public final void onAction(ListAction listAction) {
        // Removals and other list actions are ignored, so only additions trigger enqueueSessions.
        if (listAction != ListAction.Add) {
            return;
        }
        enqueueSessions();
    }

    public PayloadQueueSessionsJob(String name, List list, JobConfig jobConfig, JobScheduler jobScheduler, LogChannel logChannel) {
        super(name, list, jobConfig, jobScheduler, logChannel);
    }
}
