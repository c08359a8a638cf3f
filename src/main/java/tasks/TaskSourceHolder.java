/*
 * Creates one cancellation token and holds it; the token's internal task starts incomplete.
 */
package tasks;

/**
 * Holds a {@link TaskCancellationToken}.
 */
@SuppressWarnings({"WeakerAccess"})
public final class TaskSourceHolder {
    public final TaskCancellationToken source;

    public TaskSourceHolder() {
        this.source = new TaskCancellationToken();
    }
}
