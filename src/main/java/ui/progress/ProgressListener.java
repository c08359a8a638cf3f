/*
 * Callbacks for a task's start, for each progress update as a float, and for its finish.
 */
package ui.progress;

public interface ProgressListener {
    void onStart();
    void onProgress(float progress);
    void onFinish();
}
