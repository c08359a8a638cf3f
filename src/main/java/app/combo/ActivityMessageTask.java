/*
 * Runnable that hides the activity's loading indicator and then reports the text, either as an
 * alert dialog with an empty title when mode is 0 or as a short toast for every other mode.
 */
package app.combo;

import android.widget.Toast;

import com.ixravel.combo.ComboMealActivity;

public final class ActivityMessageTask implements Runnable {
    public final int mode;
    public final ComboMealActivity activity;
    public final String text;

    public ActivityMessageTask(ComboMealActivity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = message;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the toast branch, so an unexpected mode still shows the
        // message instead of failing.
        switch (mode) {
            case 0:
                // error alert
                activity.hideLoading();
                activity.showAlertDialog("", text);
                return;
            default:
                // plain message
                activity.hideLoading();
                Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
