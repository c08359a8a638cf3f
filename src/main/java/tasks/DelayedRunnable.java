package tasks;

import com.ixravel.main.MainActivity;

/** Posted when the payment screen opens from the upsell page (kind 4): the main screen leaves the upsell page. */
public final class DelayedRunnable implements Runnable {
    public final int kind;

    public DelayedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity main = MainActivity.instance;
        if (main != null) {
            main.navController.popBackStack();
        }
    }
}
