package orders;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.jasmisbahrain.android.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import backend.Backend;
import json.GsonHolder;
import testing.TestBackend;

/** What the orders tests share: the app's settings as the splash stores them, customer 1 signed in, a page of the main graph opened, the texts a view shows. */
public final class OrdersTesting {
    private OrdersTesting() {
    }

    /** An order of customer 1 at branch 1 (quantity of one menu item), made just now; the caller adds it to the stand-in. */
    public static JsonObject order(String deliveryOption, String itemId, String name, int quantity, double price) {
        JsonObject item = new JsonObject();
        item.addProperty("menu-item-id", itemId);
        item.addProperty("name", name);
        item.addProperty("quantity", quantity);
        item.addProperty("price", price);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("customer-id", "1");
        attributes.addProperty("location-id", "1");
        attributes.addProperty("code", "C" + (System.nanoTime() % 100000));
        attributes.addProperty("delivery-option", deliveryOption);
        attributes.addProperty("created-at", java.time.Instant.now().toString().substring(0, 19) + "Z");
        attributes.addProperty("total", quantity * price);
        attributes.add("items", items);
        JsonObject order = new JsonObject();
        order.addProperty("id", "o" + System.nanoTime());
        order.addProperty("type", "orders");
        order.add("attributes", attributes);
        return order;
    }

    /** A cash pickup order of customer 1 placed on the payment screen (two of menu item 101 at 2.5, branch 1): the stand-in's order. */
    public static JsonObject placedCashOrder() throws Exception {
        return placedCashOrder(checkout.CheckoutScreens.signedInWithBag(com.ixravel.solosdk.api.models.objects.OrderType.PICKUP, cart.CartScreens.line("101", 2.5, 2)));
    }

    /** The session's bag paid in cash on the payment screen: the stand-in's order. */
    public static JsonObject placedCashOrder(Backend backend) throws Exception {
        JsonArray orders = backend.data.getAsJsonArray("orders");
        int before;
        synchronized (backend) {
            before = orders.size();
        }
        com.ixravel.payment.views.PaymentActivity pay = checkout.CheckoutScreens.openPayment();
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        if (!shell.ShellTesting.waitFor(() -> {
            synchronized (backend) {
                return orders.size() > before;
            }
        }, 10)) throw new AssertionError("the order is placed");
        synchronized (backend) {
            return orders.get(orders.size() - 1).getAsJsonObject();
        }
    }

    /** The stand-in, the application and its concept stored as the splash stores them, and customer 1 (orders.json's) signed in. */
    public static Backend signedIn() throws Exception {
        return signedIn("jasmis-bh");
    }

    /** The same, with the stand-in's application of this key. */
    public static Backend signedIn(String application) throws Exception {
        Backend backend = account.AccountTesting.started(application);
        // the language the user picks on the language screen
        SessionStore.getInstance().setLanguage("en-us");
        Customer customer = new Customer();
        customer.id = "1";
        customer.attributes.firstName = "Mona";
        customer.attributes.email = "mona@example.com";
        customer.attributes.mobile = "33334444";
        SessionStore.getInstance().setCustomer(customer);
        return backend;
    }

    /** NavigationActivity showing one page of the main graph, as the app opens it. */
    public static NavigationActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", page);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    /** The page the activity's navigation host shows. */
    public static Fragment page(NavigationActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The order type page's one saved address (its row's container), once listed and laid out. */
    public static View savedAddress(NavigationActivity screen) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView saved = screen.findViewById(R.id.order_type_bookmarked_addresses);
        org.junit.Assert.assertTrue(shell.ShellTesting.waitFor(() -> saved.getAdapter().getItemCount() == 1, 10));
        layout(saved);
        return saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container);
    }

    /** Lays a view out on a phone-sized screen (lists create their rows then). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts the user sees in a view, joined by "|". */
    public static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
