package app.utils;

import app.frame.Frame;

/**
 * Gets updates and frames (DispatchRunnable kinds 25 and 26).
 */
public interface UpdateHandler {
    void onUpdate(Update update);

    void onFrame(Frame frame);
}
