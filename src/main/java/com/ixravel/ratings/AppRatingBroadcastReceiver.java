package com.ixravel.ratings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixravel.base.BaseActivity;

import app.cart.AppSessionStore;

/**
 * Fires some seconds after an order was paid (PaymentFinisher sets the alarm): marks the app review
 * as due ("AppReview", which BaseActivity reads on resume) and asks at once when a screen is in
 * front.
 */
public class AppRatingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
        editor.putBoolean("AppReview", true);
        editor.apply();
        BaseActivity activity = BaseActivity.currentActivity;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.showAppReview();
        }
    }
}
