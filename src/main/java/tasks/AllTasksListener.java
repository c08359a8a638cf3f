/*
 * Combines the outcomes of a fixed number of tasks into one wrapped task. Each success, failure or
 * cancellation raises its own counter under one shared lock. Once the three counts add up to the
 * total, the wrapped task is completed. A failure takes precedence over a cancellation, and a
 * cancellation takes precedence over a success.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.ExecutionException;

/** Completes the wrapped task once all underlying tasks have finished. */
public final class AllTasksListener implements SuccessListener, FailureListener, OnCanceledListener {
    public final Object lock = new Object();

    public final int totalTasks;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public boolean cancelled;

    public final GoogleSignInTask task;
    /**
     * Only the most recent failure is kept, and it becomes the cause of the combined exception.
     */
    public Exception lastException;

    public AllTasksListener(
            int totalTasks,
            GoogleSignInTask wrappedTask) {

        this.totalTasks = totalTasks;
        this.task = wrappedTask;
    }

    @Override
    public final void onSuccess(Object o) {
        synchronized (lock) {
            successCount++;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            failureCount++;
            lastException = e;
            checkComplete();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkComplete();
        }
    }

    // Must be called under lock
    public final void checkComplete() {
        // The check fires only on an exact match. For example, with totalTasks 3, two successes
        // and one failure give an ExecutionException reading "1 out of 3 underlying tasks failed".
        // Callbacks beyond the total push the sum past it, so they complete nothing.
        if (successCount + failureCount + cancelCount == totalTasks) {
            if (lastException != null) {
                task.setException(new ExecutionException(failureCount +
                        " out of " +
                        totalTasks +
                        " underlying tasks failed", lastException));
            } else if (cancelled) {
                task.setCanceled();
            } else {
                task.setResult(null);
            }
        }
    }

}
