package tracker;

import java.util.List;

import app.kochava.log.LogChannel;
import cursor.QueryCursor;
import execution.ExecutionScope;
import requests.WriteRequest;
import results.ApiResult;
import scheduler.JobScheduler;
import scheduling.JobParams;
import scheduling.JobPolicy;
import scheduling.JobResult;
import task.JobConfig;
import task.Task;
import task.TaskContext;

/**
 * A tracker job. The tracker runs it on its worker thread: prepare, the wait buildResponse asks
 * for, then createResult, which completes (handleResult gets its data) or asks to be retried later.
 * A one-shot job runs until it completes once; a persistent one runs again each time it is enqueued.
 * A queue job may instead give onStart, createCursor (its wait) and createTask.
 */
public abstract class BaseJob {
    public final String name;
    public final List<String> tags;
    public final JobPolicy policy;
    public final ExecutionScope scope;
    public final LogChannel tracker;

    /** The tracker that runs this job, set when the job is registered. */
    public Tracker owner;
    /** Runs since the job last completed. */
    public int attempt;
    public boolean completed;

    public BaseJob(String name, List<String> tags, JobPolicy policy, ExecutionScope scope, LogChannel tracker) {
        this.name = name;
        this.tags = tags;
        this.policy = policy;
        this.scope = scope;
        this.tracker = tracker;
    }

    /** A persistent queue job: sends its queue each time it is enqueued. */
    public BaseJob(String name, List<String> tags, JobConfig config, JobScheduler scheduler, LogChannel tracker) {
        this(name, tags, JobPolicy.Persistent, ExecutionScope.Worker, tracker);
    }

    public void prepare(WriteRequest requestData) {
        onStart(requestData);
    }

    public ApiResult buildResponse(WriteRequest requestData) {
        QueryCursor cursor = createCursor(requestData);
        return cursor == null || cursor.waitMillis <= 0L ? ApiResult.empty() : new ApiResult(cursor.waitMillis);
    }

    public abstract void handleResult(WriteRequest requestContext, Object result, boolean beforeUnload);

    public JobResult createResult(WriteRequest requestData, JobParams handle) {
        return createTask(requestData, new TaskContext(handle.attempt));
    }

    public void onStart(WriteRequest requestData) {
    }

    public QueryCursor createCursor(WriteRequest requestData) {
        return null;
    }

    public Task createTask(WriteRequest requestData, TaskContext taskContext) {
        return new Task(JobResult.complete(null));
    }

    /** Asks the tracker to send the queue now. */
    public void enqueueSessions() {
        enqueue();
    }

    /** Asks the tracker to run this job now. */
    public void enqueue() {
        if (owner != null) {
            owner.schedule(this, 0L);
        }
    }

    /** One run, on the tracker's worker thread. */
    public final JobResult run(JobContext context) {
        if (policy == JobPolicy.OneShot && completed) {
            return JobResult.complete(null);
        }
        attempt++;
        prepare(context);
        ApiResult wait = buildResponse(context);
        if (wait != null && wait.waitMillis > 0L) {
            attempt--;
            return JobResult.retry(wait.waitMillis);
        }
        JobResult result = createResult(context, new JobParams(attempt));
        if (result.complete) {
            attempt = 0;
            completed = true;
            handleResult(context, result.data, true);
        } else {
            tracker.verbose(name + " retries in " + result.delayMillis + " ms");
        }
        return result;
    }
}
