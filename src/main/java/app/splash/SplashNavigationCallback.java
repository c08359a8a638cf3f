/*
 * Callback for the splash exit animation. When the animation finishes, it starts the given intent
 * from the SplashActivity held by the owning SplashTask, with no transition, and finishes the
 * splash. A skipped animation does nothing.
 */
package app.splash;

import android.content.Intent;

import app.animation.NavigationCallback;

import com.ixravel.splash.SplashActivity;

public final class SplashNavigationCallback implements NavigationCallback {
    public final SplashTask owner;

    public final Intent param;

    public SplashNavigationCallback(SplashTask owner, Intent param) {
        this.owner = owner;
        this.param = param;
    }

    @Override // app.animation.NavigationCallback
    public final void onSkipped() {
    }

    @Override // app.animation.NavigationCallback
    public final void onFinished() {
        SplashTask task = owner;
        // SplashTask's untyped owner is cast to SplashActivity, so it must hold one. The checks
        // keep the next screen from starting once the activity is finishing or destroyed.
        if (!((SplashActivity) task.owner).isFinishing() && !((SplashActivity) task.owner).isDestroyed()) {
            ((SplashActivity) task.owner).startActivity(param);
            ((SplashActivity) task.owner).overridePendingTransition(0, 0);
            ((SplashActivity) task.owner).finish();
        }
    }
}
