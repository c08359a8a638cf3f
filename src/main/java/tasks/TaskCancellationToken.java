package tasks;

import com.google.android.gms.tasks.CancellationToken;

/** Tasks based implementation of {@link CancellationToken}. */
public final class TaskCancellationToken extends CancellationToken {
    /**
     * Cancellation is signalled by this task succeeding; TaskCompletionSource listens for that.
     */
    public final GoogleSignInTask task;

    public TaskCancellationToken() {
        this.task = new GoogleSignInTask();
    }
}
