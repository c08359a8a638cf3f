package checkout;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.cart.AppSessionStore;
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
        Backend backend = OrdersTesting.signedIn();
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
}
