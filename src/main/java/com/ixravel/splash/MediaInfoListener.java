/*
 * Reacts to MediaPlayer info events for the splash video. On the first rendered video frame it
 * hides the activity's video overlay, which it reaches through the held prepared-listener, and
 * reports the event as handled; every other info code is left unhandled.
 */
package com.ixravel.splash;

import android.media.MediaPlayer;
import android.view.View;

import app.splash.SplashMediaPreparedListener;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
    /**
     * Only its activity field is used here, to reach the overlay view.
     */
    public final SplashMediaPreparedListener videoListener;

    public MediaInfoListener(SplashMediaPreparedListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        // hide the overlay once video rendering starts
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoListener.activity.videoOverlay.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }
}
