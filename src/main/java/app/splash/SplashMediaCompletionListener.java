/*
 * When the splash media finishes, sets the activity's forceDelay. If its navigated flag is set, it
 * clears that flag and calls navigateNext with the stored language flag, the login state and
 * whether location is forced.
 */
package app.splash;

import android.media.MediaPlayer;

import com.ixravel.splash.SplashActivity;

import app.cart.AppSessionStore;

public final class SplashMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public SplashMediaCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer it) {
        SplashActivity activity = this.activity;
        activity.forceDelay = true;
        // navigated is cleared before navigating, so a later completion navigates again only if
        // something sets it back to true.
        if (activity.navigated) {
            activity.navigated = false;
            AppSessionStore instance = AppSessionStore.getInstance();
            boolean forceLocation = true;
            // forceLocation stays true only when an application object exists and its
            // forceLocation attribute is nonzero. A missing application counts as false.
            if (instance.getApplication() == null || AppSessionStore.getInstance().getApplication().getAttributes().getForceLocation() == 0) {
                forceLocation = false;
            }
            activity.navigateNext(AppSessionStore.getInstance().getLanguageFlag(), AppSessionStore.getInstance().getUserLoggedIn(), forceLocation);
        }
    }
}
