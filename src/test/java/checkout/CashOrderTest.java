package checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cart.AppSessionStore;
import backend.Backend;
import shell.ShellTesting;
import testing.AppTestRunner;

/** Paying cash on the payment screen: the order is placed with the backend, "order placed" shows and the app goes back to its main screen with the order; without a payment method nothing is placed. */
@RunWith(AppTestRunner.class)
public class CashOrderTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    @Test
    public void cashOrderIsPlacedAndConfirmed() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        JsonArray orders = backend.data.getAsJsonArray("orders");
        int before = orders.size();
        PaymentActivity pay = CheckoutScreens.openPayment();
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        assertTrue(ShellTesting.waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null, 10));
        OrderDialogFragment placed = (OrderDialogFragment) pay.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
        assertEquals("ORDER PLACED", ((TextView) placed.requireView().findViewById(R.id.proper_label)).getText().toString());

        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        JsonObject attributes = order.getAsJsonObject("attributes");
        assertEquals("cash", attributes.get("payment-type").getAsString());
        assertEquals("pickup", attributes.get("type").getAsString());
        assertEquals("1", attributes.get("location-id").getAsString());
        assertEquals("1", attributes.get("customer-id").getAsString());
        assertEquals(5.0, attributes.get("total").getAsDouble(), 0.001);
        assertTrue("the bag is emptied", AppSessionStore.getInstance().getCartMenuItems().isEmpty());

        Intent[] next = new Intent[1];
        assertTrue(ShellTesting.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), next[0].getStringExtra("order_id"));
    }

    /** Bahrain's payment screen (cash and card): neither the Al Rajhi Mokafa'a part, the schedule panel's calendar nor an empty delivery row shows. */
    @Test
    public void bahrainPaymentScreenShowsNoMokafaaNorCalendar() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        // the texts as the splash stores them (the helper skips the splash)
        try (java.io.InputStream in = new java.net.URL(backend.url() + "content/jasmis-bh.json").openStream()) {
            translation.Translations.putString(AppSessionStore.getInstance().preferences, "Translations", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        PaymentActivity pay = CheckoutScreens.openPayment();
        String shown = orders.OrdersTesting.texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("PLACE ORDER NOW") && !shown.contains("Rajhi") && !shown.contains("Loyalty CIC") && !shown.contains("Disclaimer"));
        // no raw translation key (such as subtotal, total_label, cash, pickup_from_caps) shows
        assertFalse(shown, java.util.Arrays.stream(shown.split("\\|")).anyMatch(t -> t.matches("[a-z]+(_[a-z]+)*")));
        assertFalse(pay.findViewById(R.id.calendar).isShown());
        // a pickup order has no delivery row (the screen never fills it)
        assertFalse(shown, pay.findViewById(R.id.delivery_label).isShown());
    }

    /**
     * The payment screen's price check answers a promotion line (two at 0.500) before the bag's
     * line (now at 3.000): the subtotal takes the promotion line off as when that line comes last.
     */
    @Test
    public void aPromotionLineAnsweredFirstIsTakenOffTheSubtotal() throws Exception {
        CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        PaymentActivity pay = CheckoutScreens.openPayment();
        TextView subtotal = pay.findViewById(R.id.subtotal_text);
        assertTrue(ShellTesting.waitFor(() -> subtotal.getText().toString().equals("BD 5.000"), 10));
        // the screen's own price checks answered
        ShellTesting.settle();
        new app.checkout2.ApiResponseHandler(0, (app.checkout2.CheckoutPresenter) pay.presenter, AppSessionStore.getInstance().getOrderStore(), "1", false, false)
                .onSuccess(new org.json.JSONObject("{\"items\": [{\"id\": \"102\", \"price\": 0.5, \"quantity\": 2, \"is-promotion\": true},"
                        + " {\"id\": \"101\", \"price\": 3.0, \"quantity\": 2, \"is-promotion\": false}], \"error\": null, \"subtotal\": 7.0, \"total\": 7.0}"));
        assertTrue(ShellTesting.waitFor(() -> subtotal.getText().toString().equals("BD 6.000"), 10));
    }

    /** A bag line with two paid extras chosen: the payment screen's order body prices the line with both, as its modifiers send both. */
    @Test
    public void aLineWithTwoPaidExtrasIsOrderedWithBoth() throws Exception {
        com.ixravel.solosdk.api.models.objects.MenuItem line = CheckoutScreens.line("101", 2.5, 1);
        cart.CartScreens.addPaidExtras(line, "603", "604");
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, line);
        PaymentActivity pay = CheckoutScreens.openPayment();
        int before = backend.received.size();
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        assertTrue(ShellTesting.waitFor(() -> backend.received.subList(before, backend.received.size()).stream().anyMatch(r -> r.path.endsWith("/orders")), 10));
        JsonObject body = backend.received.subList(before, backend.received.size()).stream().filter(r -> r.path.endsWith("/orders")).findFirst().get().json();
        assertEquals(3.5, body.get("subtotal").getAsDouble(), 0.001);
    }

    @Test
    public void noOrderWithoutAPaymentMethod() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        int before = backend.data.getAsJsonArray("orders").size();
        PaymentActivity pay = CheckoutScreens.openPayment();
        pay.findViewById(R.id.button_place_order).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("asked to choose a payment method", ShadowToast.getTextOfLatestToast() != null);
        assertEquals(before, backend.data.getAsJsonArray("orders").size());
    }
}
