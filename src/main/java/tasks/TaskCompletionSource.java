package tasks;

import com.google.android.gms.tasks.CancellationToken;

import app.tasks2.CallbackRunnable;

/**
 * Controls the state of a {@link GoogleSignInTask}.
 */
@SuppressWarnings({"WeakerAccess"})
public final class TaskCompletionSource {
    public final GoogleSignInTask task = new GoogleSignInTask();

    /**
     * Creates a new TaskCompletionSource whose callback is run once the given token's task succeeds.
     *
     * @param token the token to listen for signals on
     */
    public TaskCompletionSource(CancellationToken token) {
        CallbackRunnable callbackRunnable = new CallbackRunnable(this, 1);
        // Only TaskCancellationToken is accepted; any other CancellationToken makes this cast
        // throw ClassCastException.
        TaskCancellationToken cancellationToken = (TaskCancellationToken) token;
        // The token signals cancellation by its task succeeding, so the callback runs on that
        // success.
        cancellationToken.task.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, new ResultDispatcher(callbackRunnable));
    }

    /**
     * Creates a new TaskCompletionSource to control the state of a task.
     */
    public TaskCompletionSource() {
    }

    /**
     * Makes the controlled task transition into the error state.
     */
    public final void setException(Exception exception) {
        task.setException(exception);
    }

    /**
     * Makes the controlled task transition to the success state.
     */
    public final void setResult(Object result) {
        task.setResult(result);
    }

    /**
     * Makes the controlled task transition into the error state unless it is already complete,
     * and notifies its listeners if the attempt was successful.
     *
     * @return true if successful.
     */
    public final boolean trySetException(Exception exception) {
        GoogleSignInTask task = this.task;
        // Null is rejected before locking, so a failed task always has an exception.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        // Check and set happen under one lock, so only one of several racing callers completes the
        // task.
        synchronized (task.lock) {
            if (task.complete) {
                // Already complete: nothing changes and no listener is notified again.
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are flushed after the lock is released, so listener code never runs while
        // holding it.
        task.listenerQueue.flush(task);
        return true;
    }

    /**
     * Makes the controlled task transition to the success state and notifies its listeners if the
     * attempt was successful.
     */
    public final void trySetResult(Object result) {
        task.trySetResult(result);
    }
}
