/*
 * Contract for a completion callback that can also be detached with clear.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public interface CompletionHandler {
    void clear();

    void onComplete(Task task);
}
