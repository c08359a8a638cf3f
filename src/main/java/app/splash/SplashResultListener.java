/*
 * Activity-result callback that resumes the splash startup by calling continueStartup whatever the
 * result, so a granted or denied outcome both lead onward.
 */
package app.splash;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixravel.splash.SplashActivity;

public final class SplashResultListener implements ActivityResultCallback<ActivityResult> {
    public final SplashActivity activity;

    public SplashResultListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int flag = SplashActivity.DEFAULT_FLAG;
        activity.continueStartup();
    }
}
