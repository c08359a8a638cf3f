package tasks;

import com.google.android.gms.tasks.Task;

/**
 * An interface used when constructing task chains, to turn a result into the next task.
 */
public interface SuccessContinuation {
    /**
     * Returns the task whose outcome the chain goes on with.
     */
    Task then(Object result);
}
