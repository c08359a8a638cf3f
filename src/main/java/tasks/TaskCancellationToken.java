/*
 * Represents cancellation as the completion of an internal task: the token counts as cancelled
 * once that task completes in any way. Registered listeners run directly on the calling thread,
 * and only when that task succeeds.
 */
package tasks;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/** Tasks based implementation of {@link CancellationToken}. */
public final class TaskCancellationToken extends CancellationToken {
    public final GoogleSignInTask task;

    public TaskCancellationToken() {
        this.task = new GoogleSignInTask();
    }

    @Override
    public boolean isCancellationRequested() {
        return task.isComplete();
    }

    @Override
    public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
        task.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, new ResultDispatcher(listener));
        return this;
    }
}
