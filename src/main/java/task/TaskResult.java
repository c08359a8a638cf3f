package task;

import scheduling.JobResult;

/**
 * What a tracker id job found (its data), once it completes.
 */
public final class TaskResult extends JobResult {
    public TaskResult(Object data) {
        super(true, data, 0L);
    }
}
