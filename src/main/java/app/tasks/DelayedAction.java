package app.tasks;

import android.app.Activity;

import com.ixravel.database.AppDatabase;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

/**
 * Work posted to run later or on another thread; kind tells what: 22 empties the local menu
 * database after sign-out (off the main thread, target the UploadJobHost), 24 signs the customer
 * out once the account-deleted message has been read and closes the screen (target the activity).
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                AppDatabase.getInstance().clearAllTables();
                return;
            case 24: {
                Activity activity = (Activity) target;
                AppSessionStore.getInstance().clearCart();
                SessionStore.getInstance().clearToken();
                SessionStore.getInstance().setCustomer(null);
                activity.finish();
                return;
            }
            default:
        }
    }
}
