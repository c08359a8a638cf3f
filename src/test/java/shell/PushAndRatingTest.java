package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.ratings.AppRatingBroadcastReceiver;
import com.ixravel.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppSessionStore;
import testing.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a notification that opens the splash with its deep link; the rating alarm marks the review due. */
@RunWith(RobolectricTestRunner.class)
public class PushAndRatingTest {
    @BeforeClass
    public static void phone() {
        ShellTesting.installKeyStore();
        ShellTesting.forgetApp();
        TestBackend.get();
    }

    @After
    public void endApp() {
        ShellTesting.endApp();
    }

    @Test
    public void pushMessageOpensItsDeepLink() {
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        RemoteMessage message = new RemoteMessage.Builder("app@fcm")
                .addData("title", "Your order is on its way")
                .addData("body", "Track it now")
                .addData("deep-link", "orders/order-1234")
                .build();

        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("orders/order-1234", opened.getStringExtra("deep-link"));
    }

    @Test
    public void ratingAlarmMarksReviewDue() {
        AppSessionStore.getInstance().preferences.edit().putBoolean("AppReview", false).commit();
        new AppRatingBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        assertTrue(AppSessionStore.getInstance().preferences.getBoolean("AppReview", false));
    }
}
