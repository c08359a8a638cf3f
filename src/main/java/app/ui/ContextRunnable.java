package app.ui;

/**
 * Runnable posted with a context (DispatchRunnable kind 7). Kind 1 is the delayed baseline-profile
 * write of androidx.profileinstaller, which is not in this build: it does nothing.
 */
public final class ContextRunnable implements Runnable {
    public final Object context;
    public final int kind;

    public ContextRunnable(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
