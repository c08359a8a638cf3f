package task;

import scheduling.JobResult;

/**
 * What a tracker job's task gives: complete (with no data), or retry later.
 */
public final class Task extends JobResult {
    public Task(JobResult result) {
        super(result.complete, null, result.delayMillis);
    }
}
