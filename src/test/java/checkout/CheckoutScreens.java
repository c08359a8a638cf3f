package checkout;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.dialogs.PromisedTimeDialog;
import app.cart.CartHelper;
import backend.Backend;
import cart.CartScreens;
import orders.OrdersTesting;

/** What the checkout tests share: customer 1 signed in with a bag, an order type and its branch, the bag opened on the main graph. */
public final class CheckoutScreens {
    private CheckoutScreens() {
    }

    /** Customer 1 signed in (settings as the splash stores them) with this bag, to be had by this order type at branch 1. */
    public static Backend signedInWithBag(OrderType type, MenuItem... lines) throws Exception {
        return signedInWithBag("jasmis-bh", type, lines);
    }

    /** The same, with the stand-in's application of this key. */
    public static Backend signedInWithBag(String application, OrderType type, MenuItem... lines) throws Exception {
        Backend backend = OrdersTesting.signedIn(application);
        CartHelper.sharedPrefs = AppSessionStore.getInstance().preferences;
        AppSessionStore.getInstance().setOrderType(type);
        AppSessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(backend.data.getAsJsonArray("branches").get(0).toString())));
        ArrayList<MenuItem> bag = new ArrayList<>(java.util.Arrays.asList(lines));
        AppSessionStore.getInstance().setCartMenuItems(bag);
        CartHelper.updateCartQuantity(bag);
        return backend;
    }

    static MenuItem line(String id, double price, int quantity) {
        return CartScreens.line(id, price, quantity);
    }

    /** The bag as the main screen shows it (its page of the main graph). */
    static CartFragment openBag() {
        return (CartFragment) OrdersTesting.page(OrdersTesting.open(R.id.nav_cart));
    }

    /** The payment screen as the bag of 5.0 opens it, its payment methods shown. */
    public static PaymentActivity openPayment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("totalPrice", 5.0);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        if (!shell.ShellTesting.waitFor(() -> pay.cashPaymentCard != null, 10)) throw new AssertionError("payment methods shown");
        return pay;
    }

    /** The next activity started, passing over the location permission request the order-type screens make on their way. */
    public static Intent nextActivity() throws Exception {
        Intent next;
        do {
            next = shell.ShellTesting.nextScreen(10);
        } while (next != null && next.getComponent() == null);
        if (next == null) throw new AssertionError("no screen started");
        return next;
    }

    /** Checkout on the bag, then the promised-time dialog's confirm. */
    public static void checkOut(CartFragment cart) {
        cart.binding.container.checkoutButton.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        PromisedTimeDialog promised = null;
        for (Fragment f : cart.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof PromisedTimeDialog) promised = (PromisedTimeDialog) f;
        }
        if (promised == null) throw new AssertionError("the promised time is shown");
        promised.requireView().findViewById(R.id.confirm).performClick();
    }
}
