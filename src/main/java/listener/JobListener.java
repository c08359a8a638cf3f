package listener;

import app.account.action.ListAction;

/**
 * Told of each change to the queue a tracker job sends.
 */
public interface JobListener {
    void onAction(ListAction action);
}
