package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.tasks2.DispatchRunnable;
import tasks.TaskCompletionSource;

/**
 * Passes the outcome of the task a {@link DispatchRunnable} (kind 14) started on to the
 * runnable's {@link TaskCompletionSource}.
 */
public final class RunnableCompletionListener implements OnCompleteListener<Object> {
    public final DispatchRunnable runnable;

    public RunnableCompletionListener(DispatchRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete(Task<Object> task) {
        TaskCompletionSource source = (TaskCompletionSource) runnable.owner;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        } else {
            source.task.setCanceled();
        }
    }
}
