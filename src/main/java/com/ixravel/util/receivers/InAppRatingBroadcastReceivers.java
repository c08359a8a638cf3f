package com.ixravel.util.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.base.BaseActivity;

/**
 * Fires when the in-app rating countdown that BaseActivity.startInAppRatingCountdown set runs out:
 * the screen in front asks for the rating.
 */
public class InAppRatingBroadcastReceivers extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseActivity activity = BaseActivity.currentActivity;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.showInAppRating();
        }
    }
}
