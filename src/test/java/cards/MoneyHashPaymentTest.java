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
import android.widget.EditText;
import android.widget.TextView;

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

/** Paying the order by card through the money-hash gateway, Egypt chosen in the side menu: the backend's intent for the order, paid in the payment SDK's screen with the card typed in its card form. */
@RunWith(AppTestRunner.class)
public class MoneyHashPaymentTest {
    @After
    public void tearDown() {
        PaymentRoutes.approves = false;
        CardScreens.reset();
    }

    @Test
    public void savedCardWithoutCvvAndExpiredCardAreRefusedAndADeclinedOneLeavesTheOrderUnpaid() throws Exception {
        Backend backend = CardScreens.startIn("Egypt", "jasmis-eg");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        JsonObject intent = payInSdk(backend, screen, CardScreens.placeByCard(backend, screen), "01 / 20");

        assertTrue(CartScreens.waitFor(() -> screen.refreshPending));
        assertEquals("UNPROCESSED", intent.get("status").getAsString());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment"));
        assertFalse(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    @Test
    public void approvedPaymentPaysTheOrder() throws Exception {
        PaymentRoutes.approves = true;
        Backend backend = CardScreens.startIn("Egypt", "jasmis-eg");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        String order = CardScreens.placeByCard(backend, screen);
        JsonObject intent = payInSdk(backend, screen, order, null);

        assertTrue(CartScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null));
        assertEquals("PROCESSED", intent.get("status").getAsString());
        assertEquals("paid", CartRoutes.findOrder(backend, order).getAsJsonObject("attributes").get("payment-status").getAsString());
        assertEquals(5.0, intent.get("formatted_amount").getAsDouble(), 0.001);
        assertEquals("Visa 4242", intent.getAsJsonObject("transaction").get("payment_method_name").getAsString());
        assertTrue(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    /**
     * The SDK's payment screen the payment screen opens for the order's intent: the card method chosen and a
     * card typed in its card form (first, when given, the saved card without its CVV and an expired card, each refused
     * with the SDK's message and nothing charged), its result handed back.
     */
    private static JsonObject payInSdk(Backend backend, PaymentActivity screen, String order, String expired) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(CartScreens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        String id = started.intent.getStringExtra("INTENT_ID");
        JsonObject intent = backend.data.getAsJsonObject("peldalio").getAsJsonObject("intents").getAsJsonObject(id);
        assertEquals(order, intent.get("order_id").getAsString());
        Activity sdk = Robolectric.buildActivity(com.peldalio.sdk.android.payment.PaymentActivity.class, started.intent).setup().get();
        View methods = sdk.findViewById(R.id.peldalio_methods);
        assertTrue(CartScreens.waitFor(() -> find(methods, Button.class, "Credit / debit card") != null));
        TextView message = sdk.findViewById(R.id.peldalio_message);
        if (expired != null) {
            find(methods, Button.class, "Visa •••• 4242").performClick();
            assertTrue(CartScreens.waitFor(() -> message.getText().toString().equals("Enter the card's CVV")));
            assertEquals(View.VISIBLE, sdk.findViewById(R.id.peldalio_cvv).getVisibility());
        }
        find(methods, Button.class, "Credit / debit card").performClick();
        assertTrue(CartScreens.waitFor(() -> find(methods, EditText.class, "Card number") != null));
        if (expired != null) {
            typeCard(methods, expired);
            assertTrue(CartScreens.waitFor(() -> message.getText().toString().equals("Card expired")));
            assertFalse(intent.has("transaction"));
        }
        typeCard(methods, "12 / 30");
        assertTrue(CartScreens.waitFor(sdk::isFinishing));
        shadow.receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        return intent;
    }

    private static void typeCard(View form, String expiry) {
        find(form, EditText.class, "Name on card").setText("Sara Ali");
        find(form, EditText.class, "Card number").setText("4242424242424242");
        find(form, EditText.class, "MM / YY").setText(expiry);
        find(form, EditText.class, "CVV").setText("123");
        find(form, Button.class, "Pay").performClick();
    }

    /** The view of that type whose hint or text is the given one. */
    private static <T extends TextView> T find(View root, Class<T> type, String label) {
        if (type.isInstance(root)) {
            TextView v = (TextView) root;
            if (label.equals(String.valueOf(v.getHint())) || label.equals(v.getText().toString())) return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
