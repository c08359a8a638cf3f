/*
 * Closes any open dialogs on a base activity, then shows a message. With index 0 the message goes
 * in an alert dialog with an empty first argument; with any other index it appears as a short
 * toast.
 */
package app.menuitem;

import android.widget.Toast;

import com.ixravel.base.BaseActivity;

public final class ErrorMessageRunnable implements Runnable {
    public final int index;
    public final BaseActivity activity;
    public final String message;

    public ErrorMessageRunnable(BaseActivity baseActivity, String message, int index) {
        this.index = index;
        this.activity = baseActivity;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        String message = this.message;
        BaseActivity baseActivity = this.activity;
        switch (index) {
            case 0:
                // Dialogs are dismissed before the alert is shown, so no earlier dialog stays open
                // with it.
                baseActivity.dismissDialogs();
                baseActivity.showAlertDialog("", message);
                return;
            default:
                baseActivity.dismissDialogs();
                // The activity itself is the Context the toast needs.
                Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
