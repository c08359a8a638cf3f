/*
 * Dialog click handler for the splash screen's permission prompts, with the button index ignored
 * and kind choosing the action. Kind 0 opens the system screen for allowing exact alarms for this
 * package, kind 1 dismisses and resumes startup, and any other kind reruns the device and session
 * check.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixravel.splash.SplashActivity;

public final class SplashPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final SplashActivity activity;

    public SplashPermissionDialogListener(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                SplashActivity activity = this.activity;
                int flag = SplashActivity.DEFAULT_FLAG;
                dialog.dismiss();
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                // The "package:" URI scopes the settings screen to this app.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher = activity.settingsLauncher;
                // If no launcher is set, the dialog is still dismissed but nothing is launched,
                // and startup is not resumed from here.
                if (launcher != null) {
                    launcher.launch(intent);
                }
                return;
            }
            case 1: {
                SplashActivity activity = this.activity;
                int flag = SplashActivity.DEFAULT_FLAG;
                dialog.dismiss();
                activity.continueStartup();
                return;
            }
            default: {
                SplashActivity activity = this.activity;
                int flag = SplashActivity.DEFAULT_FLAG;
                // This branch does not dismiss the dialog itself, unlike the other two.
                activity.checkDeviceAndSession();
                return;
            }
        }
    }
}
