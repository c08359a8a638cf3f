package complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.checkout.CheckoutActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderStatusActivity;
import com.ixravel.order.views.OrderTrackActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.cart.AppSessionStore;
import backend.Backend;
import backend.routes.OrdersRoutes;
import cart.CartScreens;
import checkout.CheckoutScreens;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;
import translation.Translations;

/** After checkout: the payment screen sums the order up; a placed order goes on to the order-placed screen, and from there to its status and tracking. */
@RunWith(AppTestRunner.class)
public class OrderCompleteTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    private static Intent next() throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(ShellTesting.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        return next[0];
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts as the splash stores them. */
    private static Backend storeTexts(Backend backend) throws Exception {
        try (java.io.InputStream in = new java.net.URL(backend.url() + "content/jasmis-bh.json").openStream()) {
            Translations.putString(AppSessionStore.getInstance().preferences, "Translations", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        return backend;
    }

    @Test
    public void paymentScreenSumsUpTheOrder() throws Exception {
        CheckoutScreens.signedInWithBag(OrderType.PICKUP, CartScreens.line("101", 2.5, 2));
        PaymentActivity pay = CheckoutScreens.openPayment();
        assertTrue(ShellTesting.waitFor(() -> text(pay, R.id.payment_total).length() > 0, 10));
        OrdersTesting.layout(pay.getWindow().getDecorView());
        assertEquals("ORDER SUMMARY", text(pay, R.id.payment_title));
        RecyclerView rows = pay.findViewById(R.id.horizontalRecycler);
        assertEquals(1, rows.getChildCount());
        assertEquals("x2|BD 5.000", OrdersTesting.texts(rows.getChildAt(0)));
        assertEquals("BD 5.000", text(pay, R.id.subtotal_text));
        assertEquals("BD 5.000", text(pay, R.id.payment_total));
    }

    @Test
    public void placedOrderShowsTheOrderPlacedScreen() throws Exception {
        Backend backend = storeTexts(CheckoutScreens.signedInWithBag(OrderType.PICKUP, CartScreens.line("101", 2.5, 2)));
        // the main screen under the bag
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PaymentActivity pay = CheckoutScreens.openPayment();
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        Intent paid = next();
        assertEquals(MainActivity.class.getName(), paid.getComponent().getClassName());
        // the main screen is single-task: the finisher's intent reaches it as a new intent
        main.newIntent(paid);
        Intent placed = next();
        assertEquals(CheckoutActivity.class.getName(), placed.getComponent().getClassName());
        com.google.gson.JsonArray orders = backend.data.getAsJsonArray("orders");
        assertEquals(orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString(), placed.getStringExtra("order"));

        CheckoutActivity screen = Robolectric.buildActivity(CheckoutActivity.class, placed).setup().get();
        assertEquals("Order placed", text(screen, R.id.title));
        assertEquals("Your order has been sent to the branch.", text(screen, R.id.message));
        assertEquals("View order status", text(screen, R.id.view));
        // this concept's orders can be cancelled: no notice that they can't
        assertTrue(!screen.findViewById(R.id.cancel).isShown());
        // the placed order's status: received, the kitchen not yet
        screen.findViewById(R.id.view).performClick();
        Intent status = next();
        assertEquals(OrderStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(placed.getStringExtra("order"), status.getStringExtra("order_id"));
        OrderStatusActivity statusScreen = Robolectric.buildActivity(OrderStatusActivity.class, status).setup().get();
        assertTrue(ShellTesting.waitFor(() -> statusScreen.findViewById(R.id.progress).getVisibility() == View.GONE, 10));
        assertEquals(orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes").get("code").getAsString(), text(statusScreen, R.id.code));
        assertTrue(((CheckBox) statusScreen.findViewById(R.id.confirmed)).isChecked());
        assertEquals("Order confirmed", text(statusScreen, R.id.confirmed));
        assertTrue(!((CheckBox) statusScreen.findViewById(R.id.preparing)).isChecked());
        assertEquals("In progress", text(statusScreen, R.id.preparing_time));
        assertEquals("Live tracking", text(statusScreen, R.id.track));
        // live tracking follows the same order
        statusScreen.findViewById(R.id.track).performClick();
        Intent track = next();
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(placed.getStringExtra("order"), track.getStringExtra("order_id"));
        OrderTrackActivity tracking = Robolectric.buildActivity(OrderTrackActivity.class, track).setup().get();
        // the branch to pick the order up at, and the order's statuses under the map
        assertTrue(ShellTesting.waitFor(() -> tracking.endMarker != null, 10));
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.order_statuses_recycler_view).getVisibility());
        // paid: back leads to the main screen, not into the checkout
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** The status screen's cancel: refused once the kitchen has the order, done before. */
    @Test
    public void statusScreenCancelsTheOrderUntilTheKitchenHasIt() throws Exception {
        Backend backend = storeTexts(OrdersTesting.signedIn());
        com.google.gson.JsonObject inKitchen = OrdersTesting.order("pickup", "102", "Fries", 1, 1.0);
        com.google.gson.JsonObject received = OrdersTesting.order("pickup", "102", "Fries", 1, 1.0);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(inKitchen);
            backend.data.getAsJsonArray("orders").add(received);
            OrdersRoutes.addStatus(backend.data, inKitchen, OrdersRoutes.IN_KITCHEN);
        }
        OrderStatusActivity refused = statusOf(inKitchen);
        refused.findViewById(R.id.cancel).performClick();
        // the app's refusal with the branch's reason
        assertTrue(ShellTesting.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10));
        assertEquals("We appreciate wonderful customers like you. Kindly take note that we don't allow order cancellation at this time.\nThis order can no longer be cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.findViewById(R.id.cancel).isClickable());

        OrderStatusActivity cancelled = statusOf(received);
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(ShellTesting.waitFor(() -> "Your order was cancelled".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertTrue(!cancelled.findViewById(R.id.cancel).isClickable());
        synchronized (backend) {
            assertEquals(OrdersRoutes.CANCELLED_BY_CUSTOMER, OrdersRoutes.statuses(backend.data, received.get("id").getAsString())
                    .get(0).getAsJsonObject().getAsJsonObject("attributes").get("sequence").getAsInt());
        }
    }

    /** A delivered order's status screen ticks every stage and rates the order on the feedback screen. */
    @Test
    public void statusScreenRatesADeliveredOrder() throws Exception {
        Backend backend = storeTexts(OrdersTesting.signedIn());
        com.google.gson.JsonObject order = OrdersTesting.order("pickup", "102", "Fries", 1, 1.0);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.FINISHED);
        }
        OrderStatusActivity screen = statusOf(order);
        assertTrue(((CheckBox) screen.findViewById(R.id.delivered)).isChecked());
        assertEquals("Rate now", text(screen, R.id.rate));
        screen.findViewById(R.id.rate).performClick();
        assertEquals(com.ixravel.feedback.FeedbackActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The status screen of an order, loaded. */
    private static OrderStatusActivity statusOf(com.google.gson.JsonObject order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderStatusActivity.class).putExtra("order_id", order.get("id").getAsString());
        OrderStatusActivity screen = Robolectric.buildActivity(OrderStatusActivity.class, intent).setup().get();
        assertTrue(ShellTesting.waitFor(() -> screen.findViewById(R.id.progress).getVisibility() == View.GONE, 10));
        return screen;
    }
}
