package app.ui;

/**
 * A tracker controller's answer: run again after delayMillis (-1 = not again), count runs, and
 * whether it succeeded.
 */
public final class DispatchResult {
    public final long delayMillis;
    public final int count;
    public final boolean success;

    public DispatchResult(long delayMillis, int count, boolean success) {
        this.delayMillis = delayMillis;
        this.count = count;
        this.success = success;
    }

    public static DispatchResult success() {
        return new DispatchResult(-1L, 1, true);
    }
}
