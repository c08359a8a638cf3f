/*
 * Links the splash logo animation to navigation. When the animation starts, it posts
 * SplashStartRunnable after 500 ms with the stored zoom direction and intent. When it ends, the
 * logo is hidden, but only after a zoom-out.
 */
package com.ixravel.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import app.splash.SplashStartRunnable;

public final class ZoomAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;
    public final boolean zoomIn;
    public final Intent intent;

    public ZoomAnimationListener(SplashActivity activity, boolean zoomIn, Intent intent) {
        this.activity = activity;
        this.zoomIn = zoomIn;
        this.intent = intent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The 500 ms delay counts from the animation's start, not its end.
        new Handler().postDelayed(new SplashStartRunnable(activity, zoomIn, intent), 500);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!this.zoomIn) {
            this.activity.image.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
