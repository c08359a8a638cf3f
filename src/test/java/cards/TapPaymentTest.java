package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.payment.views.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.cart.AppSessionStore;
import backend.Backend;
import backend.routes.CartRoutes;
import backend.routes.PaymentRoutes;
import cart.CartScreens;
import testing.AppTestRunner;

/** Paying the order by card through the Tap gateway, the start's own Bahrain: the payment screen's goSell session charges it at the provider stand-in, the backend verifies the charge. */
@RunWith(AppTestRunner.class)
public class TapPaymentTest {
    @After
    public void tearDown() {
        PaymentRoutes.approves = false;
        CardScreens.reset();
    }

    @Test
    public void declinedChargeLeavesTheOrderUnpaid() throws Exception {
        Backend backend = CardScreens.startIn(null, "jasmis-bh");
        String order = placeByCard(backend, CardScreens.paymentScreen(backend));

        assertTrue(CartScreens.waitFor(() -> "declined".equals(paymentStatus(backend, order))));
        assertEquals("DECLINED", lastCharge(backend).get("status").getAsString());
        // the cancelable alert, not the loading dialog
        assertTrue(CartScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && shadowOf(ShadowDialog.getLatestDialog()).isCancelable()));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(CardScreens.PAY_WITH_CASH, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    @Test
    public void approvedChargePaysTheOrder() throws Exception {
        PaymentRoutes.approves = true;
        Backend backend = CardScreens.startIn(null, "jasmis-bh");
        PaymentActivity screen = CardScreens.paymentScreen(backend);
        String order = placeByCard(backend, screen);

        assertTrue(CartScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null));
        JsonObject charge = lastCharge(backend);
        assertEquals("CAPTURED", charge.get("status").getAsString());
        assertEquals(order, charge.getAsJsonObject("reference").get("order").getAsString());
        assertEquals(5.0, charge.get("amount").getAsDouble(), 0.001);
        assertEquals("paid", paymentStatus(backend, order));
        assertTrue(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
    }

    /** With no country chosen (the start never asks), the order placed by card on the payment screen: the running application's country gives the Tap key. */
    private static String placeByCard(Backend backend, PaymentActivity screen) throws Exception {
        assertNull(AppSessionStore.getInstance().getCountry());
        return CardScreens.placeByCard(backend, screen);
    }

    private static String paymentStatus(Backend backend, String order) {
        JsonObject attributes = CartRoutes.findOrder(backend, order).getAsJsonObject("attributes");
        return attributes.has("payment-status") ? attributes.get("payment-status").getAsString() : null;
    }

    private static JsonObject lastCharge(Backend backend) {
        JsonArray all = backend.data.getAsJsonArray("tap");
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
