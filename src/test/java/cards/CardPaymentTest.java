package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.payment.views.BeldedorActivity;
import com.ixravel.payment.views.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.cart.AppSessionStore;
import backend.Backend;
import backend.routes.PaymentRoutes;
import cart.CartScreens;
import testing.AppTestRunner;

/** Paying the order by card from the payment screen, the United Arab Emirates chosen in the side menu: the card form (beldedor gateway) charges it at the provider stand-in. */
@RunWith(AppTestRunner.class)
public class CardPaymentTest {
    @After
    public void tearDown() {
        PaymentRoutes.approves = false;
        CardScreens.reset();
    }

    @Test
    public void cardPaymentPaysTheOrderWhenTheProviderApproves() throws Exception {
        PaymentRoutes.approves = true;
        Backend backend = CardScreens.startIn("United Arab Emirates", "jasmis-ae");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        String order = CardScreens.placeByCard(backend, screen);

        payInCardForm(backend, screen, false);
        assertTrue(CartScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null));
        assertTrue(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
        JsonObject payment = lastPayment(backend);
        assertEquals("paid", payment.get("status").getAsString());
        assertEquals(order, payment.getAsJsonObject("metadata").get("reference").getAsString());
        assertEquals(500, payment.get("amount").getAsInt());
        assertEquals("طبق مشاوي مشكلة", payment.getAsJsonObject("metadata").get("items").getAsString());
    }

    @Test
    public void emptyOrExpiredCardIsRefusedAndADeclinedOneLeavesTheOrderToPayAgain() throws Exception {
        Backend backend = CardScreens.startIn("United Arab Emirates", "jasmis-ae");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        String order = CardScreens.placeByCard(backend, screen);

        payInCardForm(backend, screen, true);
        assertTrue(CartScreens.waitFor(() -> screen.refreshPending));
        assertEquals("failed", lastPayment(backend).get("status").getAsString());
        assertEquals(order, lastPayment(backend).getAsJsonObject("metadata").get("reference").getAsString());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment"));
        assertFalse(screen.isFinishing());
        assertFalse(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    /**
     * The card form the payment screen opens: filled and paid, its answer handed back to the payment screen (first,
     * when asked, paid empty and with an expired card, each refused with the form's message and nothing charged).
     */
    private static void payInCardForm(Backend backend, PaymentActivity screen, boolean refusedFirst) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(CartScreens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(BeldedorActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(BeldedorActivity.class, started.intent).setup().get();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String[] hints = {"Name on card", "Card number", "MM / YY", "CVC"};
        if (refusedFirst) {
            int before = backend.data.has("beldedor") ? backend.data.getAsJsonArray("beldedor").size() : 0;
            find(sheet, Button.class, "Pay").performClick();
            assertNotNull(find(sheet, TextView.class, "Name is required"));
            String[] expired = {"Sara Ali", "4111111111111111", "01/20", "123"};
            for (int i = 0; i < hints.length; i++) find(sheet, EditText.class, hints[i]).setText(expired[i]);
            find(sheet, Button.class, "Pay").performClick();
            assertNotNull(find(sheet, TextView.class, "Expiry date is invalid"));
            assertEquals(before, backend.data.has("beldedor") ? backend.data.getAsJsonArray("beldedor").size() : 0);
        }
        String[] values = {"Sara Ali", "4111111111111111", "12/30", "123"};
        for (int i = 0; i < hints.length; i++) find(sheet, EditText.class, hints[i]).setText(values[i]);
        find(sheet, Button.class, "Pay").performClick();
        assertTrue(CartScreens.waitFor(form::isFinishing));
        shadow.receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static JsonObject lastPayment(Backend backend) {
        JsonArray all = backend.data.getAsJsonArray("beldedor");
        return all.get(all.size() - 1).getAsJsonObject();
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
