package app.scheduling;

/** Schedules the sending of stored events. */
public interface WorkScheduler {
    /** Schedules the next upload attempt of a context (MenuItemLoadTask kind 0). */
    void schedule(transport.UploadContext request, int attempt, boolean force);
}
