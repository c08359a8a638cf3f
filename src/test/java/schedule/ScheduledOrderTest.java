package schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.binding.DualRootBinding;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import backend.Backend;
import cart.CartScreens;
import checkout.CheckoutScreens;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;
import testing.TestBackend;

/** A later time chosen on the bag (its top bar's schedule icon) goes through payment with the cash order; a time too soon is refused and the order stays as soon as possible. */
@RunWith(AppTestRunner.class)
public class ScheduledOrderTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    /** Customer 1 with a pickup bag at branch 1 (upsell items offered already), the bag open, this time picked in its schedule panel and confirmed. */
    private static CartFragment bagWithTime(Date time) throws Exception {
        Backend backend = OrdersTesting.signedIn();
        CartHelper.sharedPrefs = AppSessionStore.getInstance().preferences;
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
        AppSessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(backend.data.getAsJsonArray("branches").get(0).toString())));
        ArrayList<MenuItem> bag = new ArrayList<>(java.util.List.of(CartScreens.line("101", 2.5, 2)));
        AppSessionStore.getInstance().setCartMenuItems(bag);
        CartHelper.updateCartQuantity(bag);
        AppSessionStore.getInstance().setUpsell2(false);
        NavigationActivity host = OrdersTesting.open(R.id.nav_cart);
        CartFragment cart = (CartFragment) OrdersTesting.page(host);
        assertTrue(ShellTesting.waitFor(() -> cart.binding.container.totalText.getText().length() > 0, 10));
        host.binding.mainToolbar.scheduleIcon.performClick();
        DualRootBinding panel = (DualRootBinding) cart.binding.icon;
        ((SingleDateAndTimePicker) panel.pickerView).setDate(time);
        panel.actionButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return cart;
    }

    /** Checkout and the promised time's confirm: the screen the bag opens next. */
    private static Intent checkOut(CartFragment cart) throws Exception {
        CheckoutScreens.checkOut(cart);
        Intent[] next = new Intent[1];
        assertTrue(ShellTesting.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        assertEquals(PaymentActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void laterTimeChosenOnTheBagIsTheCashOrdersTime() throws Exception {
        Date later = new Date(System.currentTimeMillis() + 2 * 60 * 60 * 1000L);
        CartFragment cart = bagWithTime(later);
        assertEquals(View.VISIBLE, cart.binding.scheduleText.getVisibility());
        Intent next = checkOut(cart);

        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        assertTrue(ShellTesting.waitFor(() -> pay.cashPaymentCard != null, 10));
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(later);
        assertEquals(day + " " + new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(later),
                ((TextView) pay.findViewById(R.id.schedule_text)).getText().toString());
        JsonArray orders = TestBackend.get().data.getAsJsonArray("orders");
        int before = orders.size();
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        assertTrue(ShellTesting.waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null, 10));
        assertEquals(before + 1, orders.size());
        JsonObject attributes = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("cash", attributes.get("payment-type").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(later) + ":59", attributes.get("scheduled-time").getAsString());

        // the payment page's own schedule panel takes a later time without a warning
        pay.openSchedulePanel();
        ((SingleDateAndTimePicker) pay.findViewById(R.id.datepicker)).setDate(later);
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.card_confirm).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void timeTooSoonIsRefusedAndTheOrderStaysAsSoonAsPossible() throws Exception {
        CartFragment cart = bagWithTime(new Date(System.currentTimeMillis() + 5 * 60 * 1000L));
        assertEquals("Unable to process order, scheduled order is allowed minimum of 15 min from current time.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cart.binding.scheduleText.getVisibility());
        assertFalse("no schedule goes to payment", checkOut(cart).hasExtra("isScheduled"));
    }
}
