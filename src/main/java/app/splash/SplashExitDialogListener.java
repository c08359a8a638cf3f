/*
 * Dialog button handler that dismisses the dialog and then finishes the splash activity, whatever
 * button index it receives.
 */
package app.splash;

import android.content.DialogInterface;

import com.ixravel.splash.SplashActivity;

public final class SplashExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
