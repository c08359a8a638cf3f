package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.campaign.CampaignPresenter;
import app.cart.AppSessionStore;
import org.robolectric.RuntimeEnvironment;
import app.campaign.View2;
import testing.TestBackend;

/**
 * Digital coupons: a coupon code is looked up among the campaigns the backend stand-in serves
 * (with their promotions included), through the app's CampaignPresenter and CampaignLookupCallback;
 * an unknown code is refused, a known one comes back with its promotion, from the cache the
 * second time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DigitalCouponsTest {
    private final List<Campaign> shown = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final View2 screen = new View2() {
        @Override public void showCampaign(Campaign campaign) { shown.add(campaign); }
        @Override public void showError(String message) { errors.add(message); }
        @Override public void showNotifications(LinkedList<Notification> notifications, int totalPages) { }
        @Override public void showNotification(NotifData data) { }
        @Override public void showNotifDataError() { }
        @Override public void logEvent(String eventName, HashMap params, String label, double value) { }
        @Override public void setCartExpiry() { }
        @Override public void setPresenter(Object presenter) { }
        @Override public void setupFonts() { }
        @Override public void setupTranslations() { }
        @Override public void setupViews() { }
    };

    @Before
    public void setUp() {
        TestBackend.get();
        // the session store the app's start sets up
        AppSessionStore store = new AppSessionStore();
        store.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", 0);
        AppSessionStore.instance = store;
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void findsACouponWithItsPromotion() throws Exception {
        CampaignPresenter presenter = new CampaignPresenter(screen);
        presenter.loadCampaign("weekend20");
        waitUntil(() -> !shown.isEmpty() || !errors.isEmpty());

        assertTrue(errors.toString(), errors.isEmpty());
        Campaign campaign = shown.get(0);
        assertEquals("WEEKEND20", campaign.getId());
        assertNotNull(campaign.promotion);
        assertEquals("p1", campaign.promotion.getId());
        assertEquals(20.0, campaign.promotion.getAttributes().getDiscountValue(), 0.0);

        // the second time it comes from the presenter's cache
        presenter.loadCampaign("FREEFRIES");
        assertEquals(2, shown.size());
        assertEquals("p2", shown.get(1).promotion.getId());
    }

    @Test
    public void refusesAnUnknownCoupon() throws Exception {
        CampaignPresenter presenter = new CampaignPresenter(screen);
        presenter.loadCampaign("NOSUCHCODE");
        waitUntil(() -> !errors.isEmpty() || !shown.isEmpty());

        assertTrue(shown.isEmpty());
        assertEquals(1, errors.size());
    }
}
