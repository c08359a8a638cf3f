package subscriptions;

import app.account.action.ListAction;

/** Gets a list action. */
public interface Subscriber {
    void onResult(ListAction action);
}
