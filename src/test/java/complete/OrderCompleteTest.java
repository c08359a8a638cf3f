package complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.checkout.CheckoutActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cart.AppSessionStore;
import backend.Backend;
import cart.CartScreens;
import checkout.CheckoutScreens;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;
import translation.Translations;

/** After checkout: the payment screen sums the order up; a placed order goes on to the order-placed screen. */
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
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CartScreens.line("101", 2.5, 2));
        // the texts as the splash stores them
        try (java.io.InputStream in = new java.net.URL(backend.url() + "content/jasmis-bh.json").openStream()) {
            Translations.putString(AppSessionStore.getInstance().preferences, "Translations", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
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
        // paid: back leads to the main screen, not into the checkout
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
