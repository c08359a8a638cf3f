package app.api;

/**
 * Whether a tracker job may run now: created empty, it has nothing to wait for.
 */
public final class TaskStatus {
    public final long waitMillis;

    public TaskStatus(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static TaskStatus create() {
        return new TaskStatus(0L);
    }
}
