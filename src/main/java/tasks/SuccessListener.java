package tasks;

/**
 * An interface implemented by those that will receive notification when a task succeeds.
 */
public interface SuccessListener extends com.google.android.gms.tasks.OnSuccessListener<Object> {
    /**
     * The result may be null; AllTasksListener completes its task with null.
     */
    void onSuccess(Object result);
}
