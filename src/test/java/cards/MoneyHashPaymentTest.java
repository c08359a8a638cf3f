package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.ixravel.payment.views.PaymentActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.cart.AppSessionStore;
import backend.Backend;
import backend.routes.CartRoutes;
import backend.routes.PaymentRoutes;
import cart.CartScreens;
import testing.AppTestRunner;

/** Paying the order by card through the money-hash gateway: the backend's intent for the order, paid in the payment SDK's screen. */
@RunWith(AppTestRunner.class)
public class MoneyHashPaymentTest {
    @After
    public void tearDown() {
        PaymentRoutes.approves = false;
        CardScreens.reset();
    }

    @Test
    public void declinedPaymentLeavesTheOrderUnpaid() throws Exception {
        Backend backend = CardScreens.session("money-hash");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        JsonObject intent = payInSdk(backend, screen, CardScreens.placeByCard(backend, screen));

        assertTrue(CartScreens.waitFor(() -> screen.refreshPending));
        assertEquals("UNPROCESSED", intent.get("status").getAsString());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment"));
        assertFalse(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    @Test
    public void approvedPaymentPaysTheOrder() throws Exception {
        PaymentRoutes.approves = true;
        Backend backend = CardScreens.session("money-hash");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        String order = CardScreens.placeByCard(backend, screen);
        JsonObject intent = payInSdk(backend, screen, order);

        assertTrue(CartScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null));
        assertEquals("PROCESSED", intent.get("status").getAsString());
        assertEquals("paid", CartRoutes.findOrder(backend, order).getAsJsonObject("attributes").get("payment-status").getAsString());
        assertEquals(5.0, intent.get("formatted_amount").getAsDouble(), 0.001);
        assertTrue(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    /** The SDK's payment screen the payment screen opens for the order's intent: paid by card, its result handed back. */
    private static JsonObject payInSdk(Backend backend, PaymentActivity screen, String order) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(CartScreens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        String id = started.intent.getStringExtra("INTENT_ID");
        JsonObject intent = backend.data.getAsJsonObject("peldalio").getAsJsonObject("intents").getAsJsonObject(id);
        assertEquals(order, intent.get("order_id").getAsString());
        Activity sdk = Robolectric.buildActivity(com.peldalio.sdk.android.payment.PaymentActivity.class, started.intent).setup().get();
        assertTrue(CartScreens.waitFor(() -> card(sdk.findViewById(R.id.peldalio_methods)) != null));
        card(sdk.findViewById(R.id.peldalio_methods)).performClick();
        assertTrue(CartScreens.waitFor(sdk::isFinishing));
        shadow.receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        return intent;
    }

    private static Button card(View root) {
        if (root instanceof Button && "Credit / debit card".equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = card(((ViewGroup) root).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
