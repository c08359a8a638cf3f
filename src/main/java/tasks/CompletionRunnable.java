/*
 * Wraps one listener or continuation together with an executor. When a task completes, kind
 * decides whether to hand it on: kind 4 on success, kind 3 on a failure that is not a
 * cancellation, kind 1 on cancellation, and kinds 2 and 0 always. Each listener kind reads its
 * listener under the lock and skips dispatch if clear has set it to null, so a cleared handler
 * schedules no new work. The callback itself runs inside a DispatchRunnable or ExecutorRunnable on
 * the given executor.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.ExecutorRunnable;

import java.util.concurrent.Executor;

import app.tasks2.DispatchRunnable;

/**
 * Dispatches a completed task to a listener or a continuation on an executor.
 */
public final class CompletionRunnable implements CompletionHandler {
    /**
     * Picks the branch taken in clear and onComplete and is fixed by the constructor used: 4
     * success, 3 failure, 1 cancel, 2 complete, 0 continuation.
     */
    public final int kind;

    public final Executor executor;
    // Holds the continuation for kind 0, a lock object for the other kinds.
    public final Object lock;
    // Holds the forwarding task for kind 0, the listener for the other kinds.
    public Object listener;

    public CompletionRunnable(Executor executor, SuccessListener listener) {
        this.kind = 4;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionRunnable(Executor executor, FailureListener listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionRunnable(Executor executor, OnCanceledListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionRunnable(Executor executor, Continuation2 continuation, GoogleSignInTask forwardingTask) {
        this.kind = 0;

        this.executor = executor;
        // For kind 0, lock holds the continuation and listener holds the forwarding task, so
        // neither field means what its name says here.
        this.lock = continuation;
        this.listener = forwardingTask;
    }

    public CompletionRunnable(Executor executor, OnCompleteListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void clear() {
        // Each listener kind sets its listener to null under the lock, so a later onComplete sees
        // null and returns. The default branch covers kind 4.
        switch (kind) {
            default:
                synchronized (lock) {
                    listener = null;
                }
                break;
            case 3:
                synchronized (lock) {
                    listener = null;
                }
                break;
            case 1:
                synchronized (lock) {
                    listener = null;
                }
                break;
            case 2:
                synchronized (lock) {
                    listener = null;
                }
                break;
            case 0:
                // A continuation paired with its forwarding task cannot be detached.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            default: {
                // Kind 4 dispatches only for a successful task. The null check runs under the
                // lock, but execute is called after the lock is released.
                if (task.isSuccessful()) {
                    synchronized (lock) {
                        SuccessListener listener1 = (SuccessListener) listener;
                        if (listener1 == null) {
                            return;
                        }
                    }

                    executor.execute(new DispatchRunnable(10, this, task));
                }
                return;
            }
            case 3: {
                // A failed task that was cancelled is excluded here because cancellation belongs
                // to kind 1. The cast requires the task to be a GoogleSignInTask.
                if ((!task.isSuccessful()) && !((GoogleSignInTask) task).canceled) {
                    synchronized (lock) {
                        FailureListener listener1 = (FailureListener) listener;

                        if (listener1 == null) {
                            return;
                        }
                    }

                    executor.execute(new DispatchRunnable(9, this, task));
                }
                return;
            }
            case 1: {
                // Kind 1 tests the canceled flag directly rather than calling isSuccessful.
                if (((GoogleSignInTask) task).canceled) {
                    synchronized (lock) {
                        OnCanceledListener listener1 =
                                (OnCanceledListener) listener;

                        if (listener1 == null) {
                            return;
                        }
                    }

                    executor.execute(new ExecutorRunnable(this, 27));
                }
                return;
            }
            // Kind 2 dispatches for every outcome, as long as its listener is still set.
            case 2: {
                synchronized (lock) {
                    OnCompleteListener listener =
                            (OnCompleteListener) CompletionRunnable.this.listener;
                    if (listener == null) {
                        return;
                    }
                }
                executor.execute(new DispatchRunnable(8, this, task));
                return;
            }
            case 0:
                // Kind 0 has no listener check and always dispatches, since it cannot be cleared.
                executor.execute(new DispatchRunnable(6, this, task));
                return;
        }
    }

}
