package tasks;

import com.google.android.gms.tasks.Task;

/**
 * An interface used when constructing task chains, to process a completed task and provide a new
 * result.
 */
public interface Continuation2 {
    /**
     * Gets the finished task; the returned object becomes the next result in the chain.
     */
    Object then(Task task);
}
