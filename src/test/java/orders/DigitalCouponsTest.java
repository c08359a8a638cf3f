package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.base.BaseApplication;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import account.AccountTesting;
import app.campaign.CampaignLookupCallback;
import app.campaign.CampaignPresenter;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import cart.CartScreens;
import org.robolectric.RuntimeEnvironment;
import app.campaign.NotificationsView;
import shell.ShellTesting;
import testing.TestBackend;

/**
 * Digital coupons: a coupon code is looked up among the campaigns the backend stand-in serves
 * (with their promotions included), through the app's CampaignPresenter and CampaignLookupCallback;
 * an unknown code is refused, a known one comes back with its promotion, from the cache the
 * second time. A coupon's page (a guest's, from the home's COUPONS row) applies it with AVAIL NOW.
 */
@RunWith(testing.AppTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DigitalCouponsTest {
    private final List<Campaign> shown = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private final NotificationsView screen = new NotificationsView() {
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

    @After
    public void end() {
        shell.ShellTesting.endApp();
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

    /** A lookup answer with campaigns but no included promotions still shows the coupon, or refuses an unknown one. */
    @Test
    public void answersALookupWithoutIncludedPromotions() {
        String answer = "{\"data\":[{\"id\":\"WEEKEND20\",\"type\":\"digital-coupons\",\"attributes\":{\"name\":\"Weekend 20%\",\"promotion-id\":\"p1\"}}]}";
        new CampaignLookupCallback(new CampaignPresenter(screen), "weekend20").onSuccess(answer);
        assertEquals(1, shown.size());
        assertEquals("WEEKEND20", shown.get(0).getId());

        new CampaignLookupCallback(new CampaignPresenter(screen), "NOSUCHCODE").onSuccess(answer);
        assertEquals(1, shown.size());
        assertEquals(1, errors.size());
    }

    /** Bahrain, a guest on the main screen: the home's COUPONS row, its first coupon (Weekend 20%) opened, AVAIL NOW tapped. */
    private static MainActivity availNow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView coupons = ((NewMenuHomePageFragment) page(main)).binding.couponsItemList;
        assertTrue(ShellTesting.waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() > 0, 10));
        OrdersTesting.layout(coupons);
        coupons.getChildAt(0).findViewById(company.tap.gosellapi.R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page(main).requireView().findViewById(R.id.avail).performClick();
        return main;
    }

    private static Fragment page(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? OrdersTesting.texts(d.getWindow().getDecorView()) : "";
    }

    /** With an empty bag, AVAIL NOW asks for items. */
    @Test
    @Config(application = BaseApplication.class)
    public void availNowWithAnEmptyBagAsksForItems() throws Exception {
        AccountTesting.started();
        availNow();
        assertTrue(dialogText(), ShellTesting.waitFor(() -> dialogText().contains("Please add items to your cart to avail this offer"), 10));
    }

    /** With items and a promo code in the bag, AVAIL NOW asks to replace it; OK applies the coupon and the bag opens showing it. */
    @Test
    @Config(application = BaseApplication.class)
    public void availNowReplacesThePromoCodeAndOpensTheBag() throws Exception {
        AccountTesting.started();
        CartHelper.sharedPrefs = AppSessionStore.getInstance().preferences;
        ArrayList<MenuItem> bag = new ArrayList<>(List.of(CartScreens.line("101", 10.0, 2)));
        AppSessionStore.getInstance().setCartMenuItems(bag);
        CartHelper.updateCartQuantity(bag);
        AppSessionStore.getInstance().setCouponCode("SAVE10");
        MainActivity main = availNow();
        assertTrue(dialogText(), ShellTesting.waitFor(() -> dialogText().contains("You can only apply one discount at a time"), 10));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_cart, 10));
        assertNull(AppSessionStore.getInstance().getCouponCode());
        CartFragment bagPage = (CartFragment) page(main);
        // its promotion: 20% of the bag's 20 BD
        assertTrue(ShellTesting.waitFor(() -> bagPage.binding.container.discountRow.getVisibility() == View.VISIBLE, 10));
        assertEquals("-BD 4.000", bagPage.binding.container.discountText.getText().toString());
        assertTrue(bagPage.binding.container.campaignLayout.isShown());
        assertEquals("Weekend 20%|Change promo", OrdersTesting.texts((View) bagPage.binding.container.campaignLayout.getParent()));
    }
}
