package app.work;

/** The job task being run. */
public interface ActiveTask {
    boolean isRunning();
}
