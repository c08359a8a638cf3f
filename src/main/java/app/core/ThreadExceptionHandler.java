package app.core;

/**
 * Gets what a command threw and the thread it ran on (DispatchRunnable kind 22).
 */
public interface ThreadExceptionHandler {
    void handle(Thread thread, Throwable error);
}
