/*
 * Once the splash media player is prepared, stores it on the activity and attaches a
 * MediaInfoListener built from this listener, so later info events can reach the same activity.
 */
package app.splash;

import android.media.MediaPlayer;

import com.ixravel.splash.MediaInfoListener;
import com.ixravel.splash.SplashActivity;

public final class SplashMediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SplashActivity activity;

    public SplashMediaPreparedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.mediaPlayer = mediaPlayer;
        mediaPlayer.setOnInfoListener(new MediaInfoListener(this));
    }
}
