package listeners;

import app.account.action.ListAction;

/**
 * Told of each change to a tracker queue.
 */
public interface ActionListener {
    void onEvent(ListAction action);
}
