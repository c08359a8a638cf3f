package app.ui;

import com.google.android.gms.tasks.OnCanceledListener;

import tasks.CompletionRunnable;

/**
 * Runnable posted by the tasks code; kind 27 tells a {@link CompletionRunnable}'s canceled
 * listener that its task was canceled.
 */
public final class ExecutorRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ExecutorRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        CompletionRunnable completion = (CompletionRunnable) owner;
        synchronized (completion.lock) {
            OnCanceledListener listener = (OnCanceledListener) completion.listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }
}
