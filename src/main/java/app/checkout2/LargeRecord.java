package app.checkout2;

import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.checkout.CartPresenter;

/**
 * Given the saved cart (through CartHelper.launchTask), builds the order body from the session:
 * customer, order type with its store, address, car or table, payment type, coupon code, the
 * scheduled time (none: as soon as possible), points and the items. The payload, when given, is
 * merged in. Hands a Pair of the body and the items' names with their quantities to the callback.
 */
public final class LargeRecord implements Function1 {
    public final CheckoutPresenter presenter;
    public final boolean background;
    public final Concept concept;
    public final Customer customer;
    public final String scheduledTime;
    public final int points;
    public final JsonObject payload;
    public final Store store;
    public final boolean forceRefresh;
    public final Function1 callback;

    public LargeRecord(CheckoutPresenter presenter, boolean background, Concept concept, Customer customer, String scheduledTime, int points, JsonObject payload, Store store, boolean forceRefresh, Function1 callback) {
        this.presenter = presenter;
        this.background = background;
        this.concept = concept;
        this.customer = customer;
        this.scheduledTime = scheduledTime;
        this.points = points;
        this.payload = payload;
        this.store = store;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        List<MenuItem> items = (List<MenuItem>) obj;
        presenter.menuItems.clear();
        presenter.menuItems.addAll(items);
        AppSessionStore session = AppSessionStore.getInstance();
        JsonObject order = new JsonObject();
        if (SessionStore.getInstance().isLoggedIn() && customer != null) {
            order.addProperty("customer", customer.getId());
        }
        order.addProperty("source", "Android");
        order.addProperty("notes", session.getCartNotes());
        OrderType orderType = session.getOrderType();
        if (orderType == OrderType.DELIVERY) {
            order.addProperty("type", "deliver");
            if (session.getOrderAddress() != null) {
                order.addProperty("address", session.getOrderAddress().getId());
            }
        } else if (orderType == OrderType.PICKUP) {
            order.addProperty("type", "pickup");
        } else if (orderType == OrderType.DINE_IN) {
            order.addProperty("type", "eat-in");
            order.addProperty("table-number", session.getDineInTableNumber());
        } else if (orderType == OrderType.ELVETRO && session.getElvetroCar() != null) {
            order.addProperty("type", "elvetro");
            order.addProperty("car-id", session.getElvetroCar().id);
        }
        if (store != null && orderType != OrderType.DELIVERY) {
            order.addProperty("location", store.getId());
        }
        order.addProperty("payment-type", session.getOrderPayment().getValue());
        if (session.getCouponCode() != null && !session.getCouponCode().isEmpty()) {
            order.addProperty("coupon-code", session.getCouponCode());
        }
        if (scheduledTime != null) {
            order.addProperty("scheduled-time", scheduledTime);
        }
        if (points > 0) {
            order.addProperty("loyalty-points", points);
        }
        JsonArray itemsArray = new JsonArray();
        Map<String, String> names = new HashMap<>();
        double subtotal = 0.0;
        for (MenuItem item : items) {
            if (item.isPromo()) {
                continue;
            }
            // calculateItemPrice gives the line's price (its quantity included)
            double price = presenter.calculateItemPrice(item, false);
            int quantity = item.getAttributes().getQuantity();
            subtotal += price;
            // the line as the bag's price check sends it (its modifiers, removed ingredients, combo items)
            itemsArray.add(CartPresenter.buildItemJson(item, AppSessionStore.getStoreKey()));
            String previous = names.get(item.getId());
            names.put(item.getId(), String.valueOf(previous == null ? quantity : Integer.parseInt(previous) + quantity));
        }
        order.add("items", itemsArray);
        order.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));
        if (payload != null) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : payload.entrySet()) {
                if (!order.has(e.getKey())) {
                    order.add(e.getKey(), e.getValue());
                }
            }
        }
        callback.invoke(new Pair(order, new HashMap(names)));
        return null;
    }
}
