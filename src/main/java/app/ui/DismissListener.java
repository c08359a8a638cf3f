package app.ui;

import android.app.Activity;

/**
 * Told when the OTP message dialog closes: with closeScreen the screen behind it finishes too
 * (errors the customer can't fix there); otherwise the customer stays to enter the OTP again.
 */
public final class DismissListener {
    public final Activity activity;
    public final boolean closeScreen;

    public DismissListener(Activity activity, boolean closeScreen) {
        this.activity = activity;
        this.closeScreen = closeScreen;
    }

    public void onDismissed() {
        if (closeScreen && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
