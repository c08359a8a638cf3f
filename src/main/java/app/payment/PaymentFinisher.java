package app.payment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.ratings.AppRatingBroadcastReceiver;

import app.cart.AppSessionStore;

/**
 * Runnable used by {@code PaymentActivity}:
 * <ul>
 *   <li>action 0 re-posts this task with action 1 on the UI thread;</li>
 *   <li>any other action schedules the app-rating alarm and launches
 *       {@link MainActivity} with the paid order's extras.</li>
 * </ul>
 */
public final class PaymentFinisher implements Runnable {
    public final PaymentActivity activity;
    public final int action;

    public PaymentFinisher(PaymentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * Action 0 only moves to the UI thread. The alarm and the navigation run on the second pass,
     * with action 1.
     */
    @Override
    public void run() {
        switch (action) {
            case 0: {
                // Continue on the UI thread.
                activity.runOnUiThread(new PaymentFinisher(activity, 1));
                break;
            }
            default: {
                // Schedule the app-rating prompt, then return to MainActivity.
                if (AppSessionStore.getInstance().getConcept() != null) {
                    long prompt = AppSessionStore.getInstance().getConcept().getPromptRatingSeconds();
                    if (prompt > 0) {
                        // Converts seconds to milliseconds. For example, a prompt of 90 fires
                        // 90000 ms from now.
                        long timeInMilliseconds = prompt * 1000;
                        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                        Intent intent = new Intent(activity, AppRatingBroadcastReceiver.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, flags);
                        AlarmManager alarmManager =
                                (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                        if (alarmManager != null) {
                            // Clears any alarm already set with this same PendingIntent before the
                            // new one is set.
                            alarmManager.cancel(pendingIntent);
                            boolean canSchedule = true;
                            // From API 31 exact alarms may be denied. If they are, no alarm is set
                            // and navigation still goes ahead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                canSchedule = alarmManager.canScheduleExactAlarms();
                            }
                            if (canSchedule) {
                                alarmManager.setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + timeInMilliseconds,
                                        pendingIntent);
                            }
                        }
                    }
                }
                // Reached whether or not an alarm was set, including when no concept is loaded.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("payment", true);
                intent.putExtra("order_id", activity.orderReference);
                activity.startActivity(intent);
                // Finishing removes the payment screen so that back does not return to it.
                activity.finish();
                break;
            }
        }
    }
}
