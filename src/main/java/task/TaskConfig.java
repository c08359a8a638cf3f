package task;

/**
 * One run of a tracker id job: attempt counts the runs since it last completed.
 */
public final class TaskConfig {
    public final int attempt;

    public TaskConfig(int attempt) {
        this.attempt = attempt;
    }
}
