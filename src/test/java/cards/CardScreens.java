package cards;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.AccountTesting;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import backend.Backend;
import json.GsonHolder;
import cart.CartScreens;

/** The cards tests' start: a signed-in customer's pickup bag, the payment screen as the cart opens it, the order placed by card. */
final class CardScreens {
    private CardScreens() {
    }

    /** The seeded application's own gateway (Tap), which reset puts back. */
    static final String SEEDED = "tap";

    /** The session with the application's payment gateway set in the stand-in (reset puts back its own). */
    static Backend session(String gateway) throws Exception {
        Backend backend = testing.TestBackend.get();
        backend.data.getAsJsonObject("shellApplications").getAsJsonObject("jasmis-bh").getAsJsonObject("attributes").addProperty("payment-gateway", gateway);
        CartScreens.session();
        // the application as the stand-in serves it to the splash (with its key)
        try (java.io.InputStream in = new java.net.URL(backend.url() + "applications/jasmis-bh").openStream()) {
            String served = new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("data").toString();
            AppSessionStore.getInstance().setApplication(GsonHolder.getGson().fromJson(served, Application.class));
        }
        return backend;
    }

    /** The stand-in's application back to its own gateway. */
    static void reset() {
        testing.TestBackend.get().data.getAsJsonObject("shellApplications").getAsJsonObject("jasmis-bh").getAsJsonObject("attributes").addProperty("payment-gateway", SEEDED);
        shell.ShellTesting.endApp();
    }

    /** Customer 1001 signed in, a pickup at the first branch, a bag of two 2.5 platters (named as the menu names them): the payment screen opened as the cart opens it. */
    static PaymentActivity paymentScreen(Backend backend) throws Exception {
        AccountTesting.signedIn(backend, "1001");
        AppSessionStore store = AppSessionStore.getInstance();
        JsonObject branch = backend.data.getAsJsonArray("branches").get(0).getAsJsonObject();
        store.setOrderStore(Store.parseStore(new JSONObject(branch.toString())));
        store.setOrderType(OrderType.PICKUP);
        MenuItem platter = CartScreens.line("101", 2.5, 2);
        platter.name = new Translated("طبق مشاوي مشكلة", "Mixed Grill Platter", "");
        ArrayList bag = new ArrayList<>(java.util.List.of(platter));
        store.setCartMenuItems(bag);
        CartHelper.updateCartQuantity(bag);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("totalPrice", 5.0);
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        CartScreens.waitFor(() -> screen.cardPaymentCard != null && screen.findViewById(R.id.button_place_order).hasOnClickListeners());
        return screen;
    }

    /** Chooses the card and places the order; the order's id once the stand-in has it. */
    static String placeByCard(Backend backend, PaymentActivity screen) throws Exception {
        int before = backend.data.getAsJsonArray("orders").size();
        screen.cardPaymentCard.performClick();
        screen.findViewById(R.id.button_place_order).performClick();
        CartScreens.waitFor(() -> backend.data.getAsJsonArray("orders").size() > before);
        com.google.gson.JsonArray orders = backend.data.getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString();
    }
}
