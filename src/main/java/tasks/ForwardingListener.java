/*
 * Copies a source task's outcome onto the held task: a success sets its result, a failure sets its
 * exception, and a cancellation cancels it. As a completion handler, it schedules a
 * DispatchRunnable on the executor with code 7 for kind 0 and code 11 for any other kind. It
 * cannot be cleared. Apart from that code, kind changes nothing, because both branches of every
 * other switch do the same thing.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import app.tasks2.DispatchRunnable;

/**
 * Internal helper class that forwards the outcome of a task to another task.
 */
public final class ForwardingListener implements SuccessListener, FailureListener, OnCanceledListener, CompletionHandler {
    public final int kind;

    public final Executor executor;
    public final Object target;
    public final GoogleSignInTask task;

    public ForwardingListener(Executor executor, Object target, GoogleSignInTask task, int kind) {
        this.kind = kind;

        this.executor = executor;
        this.target = target;
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        GoogleSignInTask task = this.task;
        switch (kind) {
            case 0:
                task.setResult(result);
                break;
            default:
                task.setResult(result);
                break;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        int kind = this.kind;
        GoogleSignInTask task = this.task;
        switch (kind) {
            case 0:
                task.setException(exception);
                break;
            default:
                task.setException(exception);
                break;
        }
    }

    @Override
    public final void onCanceled() {
        int kind = this.kind;
        GoogleSignInTask task = this.task;
        switch (kind) {
            case 0:
                task.setCanceled();
                break;
            default:
                task.setCanceled();
                break;
        }
    }

    @Override
    public final void clear() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onComplete(Task completedTask) {
        int kind = this.kind;
        Executor executor = this.executor;
        // The executor chooses the thread. The runnable code, 7 or 11, is the only thing that
        // differs between kinds.
        switch (kind) {
            default:
                executor.execute(new DispatchRunnable(11, this, completedTask));
                break;
            case 0:
                executor.execute(new DispatchRunnable(7, this, completedTask));
                break;
        }
    }
}
