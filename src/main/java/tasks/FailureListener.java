package tasks;

/**
 * An interface implemented by those that will receive notification when a task fails.
 */
public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
    /**
     * CompletionRunnable never sends canceled tasks here; those reach OnCanceledListener instead.
     */
    void onFailure(Exception exception);
}
