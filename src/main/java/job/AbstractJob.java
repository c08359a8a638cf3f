package job;

import java.util.List;

import app.api.TaskStatus;
import app.kochava.log.LogChannel;
import execution.ExecutionScope;
import listener.JobListener;
import requests.WriteRequest;
import results.ApiResult;
import scheduling.JobParams;
import scheduling.JobPolicy;
import scheduling.JobResult;
import task.TaskConfig;
import task.TaskParams;
import task.TaskResult;
import tracker.BaseJob;

/**
 * A one-shot tracker job that finds one of the device's ids: onTaskStart, the wait
 * onTaskResultCode asks for, createTask (which looks the id up), then onTaskResult with it.
 */
public abstract class AbstractJob extends BaseJob {
    public final JobListener listener;

    public AbstractJob(String name, List tags, TaskParams params, JobListener listener, LogChannel log) {
        super(name, tags, JobPolicy.OneShot, ExecutionScope.Worker, log);
        this.listener = listener;
    }

    public abstract TaskResult createTask(WriteRequest object, TaskConfig action);

    public abstract void onTaskStart(WriteRequest task);

    public abstract TaskStatus onTaskResultCode(WriteRequest task);

    public abstract void onTaskResult(WriteRequest object, Object result, boolean withoutError);

    @Override
    public final void prepare(WriteRequest requestData) {
        onTaskStart(requestData);
    }

    @Override
    public final ApiResult buildResponse(WriteRequest requestData) {
        TaskStatus status = onTaskResultCode(requestData);
        return status == null || status.waitMillis <= 0L ? ApiResult.empty() : new ApiResult(status.waitMillis);
    }

    @Override
    public final JobResult createResult(WriteRequest requestData, JobParams handle) {
        return createTask(requestData, new TaskConfig(handle.attempt));
    }

    @Override
    public final void handleResult(WriteRequest requestContext, Object result, boolean beforeUnload) {
        onTaskResult(requestContext, result, beforeUnload);
    }
}
