package measurement;

/** The measurement worker; in this build its work runs on the calling thread, so it is always started. */
public final class TaskExecutor {
    public boolean started = true;

    public void ensureStarted() {
        if (!started) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
