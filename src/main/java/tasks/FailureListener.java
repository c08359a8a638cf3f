package tasks;

/**
 * An interface implemented by those that will receive notification when a task fails.
 */
public interface FailureListener {
    /**
     * CompletionRunnable never sends canceled tasks here; those reach OnCanceledListener instead.
     */
    void onFailure(Exception exception);
}
