/*
 * Posts an abandoned-cart reminder when the broadcast arrives while the app is not in the
 * foreground, the concept has a positive alert value and the cart is not empty. It first makes
 * sure a high-importance channel named after the app exists. It then builds the notification with
 * sound, lights and vibration, logs the cart item names as an analytics event, and opens
 * MainActivity with the cart flag set when tapped. A counter in shared preferences gives each new
 * notification a fresh id and tag, so reminders stack instead of replacing one another.
 */
package com.ixravel.cart.receivers;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import company.tap.gosellapi.R;

import java.util.ArrayList;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

import logging.ErrorLogger;

import config.AppConfig;

public class CartNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, Intent arg1) {
        boolean isAppBackground;

        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        isAppBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

        Long abandonedCartAlertValue = AppSessionStore.getInstance().getConcept().getAbandonedCartAlertValue();

        // Unlike the expiry receiver, this one returns in the foreground. A null or non-positive
        // alert value turns the reminder off. The null test comes first, so the comparison never
        // unboxes null.
        if (!isAppBackground || abandonedCartAlertValue == null || abandonedCartAlertValue <= 0 || AppSessionStore.getInstance().getCartQuantity() == 0) {
            return;
        }

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created only once; later broadcasts find it by its id, the app name
        // string, and skip this block. Android fixes a channel's sound and vibration once it is
        // created, so changes here only reach devices where the channel does not exist yet.
        if (notificationManager != null && notificationManager.getNotificationChannel(context.getResources().getString(R.string.app_name)) == null) {
            NotificationChannel mChannel;
            mChannel = new NotificationChannel(context.getResources().getString(R.string.app_name), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(context.getResources().getString(R.string.app_name));

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            mChannel.setSound(notificationSound, audioAttributes);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            // Keeps the low 24 bits of the theme color and forces full alpha; for example,
            // 0x80336699 becomes "#FF336699".
            mChannel.setLightColor(Color.parseColor(String.format("#FF%06X", (0xFFFFFF & ErrorLogger.getThemeColor(context)))));
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name));

        builder.setSmallIcon(R.drawable.ic_notification);

        String appKey = AppConfig.getAppKey();
        // These two app keys get the notification_large drawable as the large icon; every other
        // key gets splash.
        if (appKey.equalsIgnoreCase("UKFQD1wwUBev4PRP") || appKey.equalsIgnoreCase("dYWzm9HGFxHpScSI")) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.jasmisbahrain.android.R.drawable.notification_large));
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.jasmisbahrain.android.R.drawable.splash));
        }

        ArrayList<String> itemNames = new ArrayList<>();
        // The cast assumes getCartMenuItems returns an ArrayList of MenuItem. Names are taken in
        // the current app language.
        for (MenuItem item : (ArrayList<MenuItem>) AppSessionStore.getInstance().getCartMenuItems()) {
            itemNames.add(item.getName(AppHelper.getInstance().getLanguage()));
        }

        // Obtain the FirebaseAnalytics instance.
        Bundle bundle = new Bundle();
        // ArrayList.toString gives a form such as "[a, b]", so the event carries all names in one
        // string.
        bundle.putString("Items", itemNames.toString());
        FirebaseAnalytics.getInstance(context).logEvent("abandoned_cart", bundle);

        builder.setContentTitle(context.getResources().getString(R.string.app_name));

        String abandonedAlertMessage = AppSessionStore.getInstance().translateWithDefault("abandon_alert_message", "We noticed that you added one or more items to your cart, but didn't continue to checkout. When you are ready, simply visit your cart to complete your order.");
        // setDefaults(-1) equals DEFAULT_ALL, which asks for the system default sound, vibration
        // and lights together with the explicit settings.
        builder.setContentText(abandonedAlertMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(abandonedAlertMessage))
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setLights(Color.parseColor(String.format("#FF%06X", (0xFFFFFF & ErrorLogger.getThemeColor(context)))), 200, 200)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(-1)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        // With SINGLE_TOP, a MainActivity already at the top receives this intent through
        // onNewIntent instead of a new instance being created. Of the four flags, only cart is
        // true.
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("home", false);
        intent.putExtra("menu", false);
        intent.putExtra("cart", true);
        intent.putExtra("settings", false);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent
        // whose extras the latest one overwrites; the extras are the same each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        builder.setContentIntent(pendingIntent);

        int notificationId = AppSessionStore.getInstance().preferences.getInt("NotificationId", 0);

        // A stored 0, which is also the default before the first notification, becomes 1, so ids
        // start at 1.
        if (notificationId == 0) {
            notificationId = 1;
        }

        SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
        // For example, id 1 stores 2. At Integer.MAX_VALUE - 1, adding one gives MAX_VALUE, which
        // % MAX_VALUE stores as 0, and the next read turns that back into 1.
        editor.putInt("NotificationId", (notificationId + 1) % Integer.MAX_VALUE);
        editor.apply();

        if (notificationManager != null) {
            // The id is passed as both the tag and the id, so each reminder is a separate
            // notification that auto-cancels on tap.
            notificationManager.notify(String.valueOf(notificationId) /* tag */, notificationId, builder.build());
        }
    }
}
