package app.tasks2;

import com.google.android.gms.tasks.OnTokenCanceledListener;

import tasks.TaskCompletionSource;

/**
 * Token listener of the tasks code; kind 1 cancels the task of the {@link TaskCompletionSource}
 * it was made for.
 */
public final class CallbackRunnable implements OnTokenCanceledListener {
    public final Object owner;
    public final int kind;

    public CallbackRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCanceled() {
        ((TaskCompletionSource) owner).task.setCanceled();
    }
}
