package task;

/**
 * One run of a tracker job's task: attempt counts the runs since it last completed.
 */
public final class TaskContext {
    public final int attempt;

    public TaskContext(int attempt) {
        this.attempt = attempt;
    }
}
