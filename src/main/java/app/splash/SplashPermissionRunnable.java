/*
 * Runnable with two roles selected by kind. Kind 0 only sets the activity's skipSetup flag. Any
 * other kind decides whether startup continues: on Android 13 and later with logoEnabled it
 * requests POST_NOTIFICATIONS when not granted and continues when already granted; otherwise it
 * continues only if skipSetup was set.
 */
package app.splash;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.ixravel.splash.SplashActivity;

public final class SplashPermissionRunnable implements Runnable {
    public final int kind;

    public final SplashActivity owner;

    public SplashPermissionRunnable(SplashActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                SplashActivity activity = owner;
                activity.skipSetup = true;
                return;
            }
            default: {
                SplashActivity activity = owner;
                // TIRAMISU is API 33, where posting notifications became a runtime permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.logoEnabled) {
                    int permissionState = ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS");
                    if (permissionState != PackageManager.PERMISSION_GRANTED) {
                        androidx.activity.result.ActivityResultLauncher<String> launcher = activity.permissionLauncher;
                        // With no launcher, nothing is requested and startup does not continue
                        // from this path.
                        if (launcher != null) {
                            launcher.launch("android.permission.POST_NOTIFICATIONS");
                        }
                    } else {
                        activity.continueStartup();
                    }
                } else if (activity.skipSetup) {
                    // The flag is cleared before continuing, so a repeated run does nothing unless
                    // a kind 0 run sets it again.
                    activity.skipSetup = false;
                    activity.continueStartup();
                }
                return;
            }
        }
    }
}
