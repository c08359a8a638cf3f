/*
 * Deferred start of the next screen. When kind is false and an intent is present, it launches the
 * intent from the splash activity with the platform fade-in and fade-out animations and finishes
 * the splash; otherwise it does nothing.
 */
package app.splash;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import com.ixravel.splash.SplashActivity;

public final class SplashStartRunnable implements Runnable {
    public final SplashActivity activity;

    public final Intent intent;

    public final boolean kind;

    public SplashStartRunnable(SplashActivity activity, boolean kind, Intent intent) {
        this.activity = activity;
        this.kind = kind;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!kind && this.intent != null) {
            SplashActivity activity = this.activity;
            boolean openingMain = activity.openingMain;
            activity.startActivity(this.intent, ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
            // Finishing right after the start removes the splash from the back stack.
            activity.finish();
        }
    }
}
