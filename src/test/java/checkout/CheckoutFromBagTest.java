package checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.ixravel.auth.views.AuthFragment;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.auth.listeners.SignInFragment;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import backend.Backend;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;

/** Checking out from the bag: the branch's promised time is confirmed, the branch is asked whether it is open, and the order goes on to payment with the bag's total. */
@RunWith(AppTestRunner.class)
public class CheckoutFromBagTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    private static boolean asked(Backend backend, int from, String path) {
        for (int i = from; i < backend.received.size(); i++) {
            if (backend.received.get(i).path.equals(path)) return true;
        }
        return false;
    }

    /** The texts of the dialogs shown. */
    private static String dialogs() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append('[').append(OrdersTesting.texts(d.getWindow().getDecorView())).append(']');
        }
        return out.toString();
    }

    /** The texts as the splash stores them (the helper skips the splash). */
    private static void texts(Backend backend) throws Exception {
        try (java.io.InputStream in = new java.net.URL(backend.url() + "content/jasmis-bh.json").openStream()) {
            translation.Translations.putString(AppSessionStore.getInstance().preferences, "Translations", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** Checkout, once the totals are in, then the promised-time dialog's confirm. */
    private static void checkOut(CartFragment cart) throws Exception {
        assertTrue(ShellTesting.waitFor(() -> cart.binding.container.totalText.getText().length() > 0, 10));
        CheckoutScreens.checkOut(cart);
    }

    @Test
    public void pickupBagGoesOnToPaymentWithItsTotal() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        // upsell items were offered once already
        AppSessionStore.getInstance().setUpsell2(false);
        int from = backend.received.size();
        checkOut(CheckoutScreens.openBag());
        Intent[] next = new Intent[1];
        assertTrue(ShellTesting.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        assertEquals(PaymentActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(5.0, next[0].getDoubleExtra("totalPrice", 0), 0.001);
        assertTrue("the branch was asked whether it is open", asked(backend, from, "/locations/1"));
    }

    /**
     * The promised-time dialog on checkout gives the branch's promised minutes (the Seef branch's
     * pickup: 20); its Change opens the order type page, where another branch and CONTINUE come
     * back to the bag with that branch.
     */
    @Test
    public void promisedTimeIsTheBranchsMinutes() throws Exception {
        CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        CartFragment cart = CheckoutScreens.openBag();
        assertTrue(ShellTesting.waitFor(() -> cart.binding.container.totalText.getText().length() > 0, 10));
        cart.binding.container.checkoutButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment promised = null;
        for (Fragment f : cart.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof app.dialogs.PromisedTimeDialog) promised = f;
        }
        assertEquals("20 mins", ((android.widget.TextView) promised.requireView().findViewById(R.id.mins)).getText().toString());

        promised.requireView().findViewById(R.id.btn_change).performClick();
        NavigationActivity host = (NavigationActivity) cart.requireActivity();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(host) instanceof OrderTypeFragment, 10));
        RecyclerView stores = ((OrderTypeFragment) OrdersTesting.page(host)).binding.listRecycler;
        View[] juffair = new View[1];
        assertTrue(ShellTesting.waitFor(() -> {
            OrdersTesting.layout(stores);
            for (int i = 0; i < stores.getChildCount(); i++) {
                if (OrdersTesting.texts(stores.getChildAt(i)).contains("Juffair Branch")) juffair[0] = stores.getChildAt(i);
            }
            return juffair[0] != null;
        }, 10));
        juffair[0].findViewById(R.id.container).performClick();
        host.findViewById(R.id.order_type_continue).performClick();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(host) instanceof CartFragment, 10));
        assertEquals("2", AppSessionStore.getInstance().getOrderStore().getId());
    }

    /** No order type chosen yet for the bag: CHECKOUT opens the order type page. */
    @Test
    public void checkoutWithNoOrderTypeOpensTheOrderTypePage() throws Exception {
        CheckoutScreens.signedInWithBag(OrderType.NONE, CheckoutScreens.line("101", 2.5, 2));
        CartFragment cart = CheckoutScreens.openBag();
        assertTrue(ShellTesting.waitFor(() -> cart.binding.container.totalText.getText().length() > 0, 10));
        cart.binding.container.checkoutButton.performClick();
        NavigationActivity host = (NavigationActivity) cart.requireActivity();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(host) instanceof OrderTypeFragment, 10));
    }

    /** Nobody signed in: checkout opens the sign-in page, and once signed in the order goes on to payment. */
    @Test
    public void signedOutCheckoutSignsInThenGoesOnToPayment() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        SessionStore.getInstance().setCustomer(null);
        AppSessionStore.getInstance().setUpsell2(false);
        CartFragment cart = CheckoutScreens.openBag();
        checkOut(cart);
        NavigationActivity host = (NavigationActivity) cart.requireActivity();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(host) instanceof AuthFragment, 10));

        AuthFragment auth = (AuthFragment) OrdersTesting.page(host);
        android.view.View signIn = null;
        for (Fragment f : auth.getChildFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) signIn = f.requireView();
        }
        ((EditText) signIn.findViewById(R.id.phone_number)).setText("33334444");
        ((EditText) signIn.findViewById(R.id.password)).setText("secret123");
        signIn.findViewById(R.id.sign_in).performClick();

        Intent[] next = new Intent[1];
        assertTrue(ShellTesting.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        assertEquals(PaymentActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1001", SessionStore.getInstance().getCustomerId());
        assertEquals(5.0, next[0].getDoubleExtra("totalPrice", 0), 0.001);
    }

    @Test
    public void upsellItemsAreOfferedFromTheMenuTheSplashStored() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        AppSessionStore session = AppSessionStore.getInstance();
        session.setDefaultMenuId(String.valueOf(session.getApplication().getAttributes().getDefaultMenuId()));
        int from = backend.received.size();
        CartFragment cart = CheckoutScreens.openBag();
        checkOut(cart);
        com.ixravel.main.NavigationActivity host = (com.ixravel.main.NavigationActivity) cart.requireActivity();
        assertTrue(ShellTesting.waitFor(() -> host.navController.getCurrentDestination().getId() == R.id.nav_upsell, 10));
        assertTrue(asked(backend, from, "/menus/" + session.getMenuId() + "/items"));
    }

    /** The Juffair branch takes no pickup orders: checkout's refusal is an alert, no loading dialog stays, and CHECKOUT goes again. */
    @Test
    public void closedBranchRefusesCheckoutWithAnAlert() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("101", 2.5, 2));
        AppSessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(backend.data.getAsJsonArray("branches").get(1).toString())));
        texts(backend);
        CartFragment cart = CheckoutScreens.openBag();
        checkOut(cart);
        assertTrue(dialogs(), ShellTesting.waitFor(() -> dialogs().equals("[Sorry, the store is closed|OK]"), 10));
        assertTrue(cart.binding.container.checkoutButton.isEnabled());
        CheckoutScreens.checkOut(cart);
        assertTrue(dialogs(), ShellTesting.waitFor(() -> dialogs().equals("[Sorry, the store is closed|OK]"), 10));
    }

    /** An item the menu has since disabled: checkout's price check is refused with its message, shown as the bag's alert. */
    @Test
    public void itemNoLongerOnTheMenuIsRefusedAtCheckout() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.PICKUP, CheckoutScreens.line("102", 2.5, 1));
        texts(backend);
        com.google.gson.JsonObject skewer = backend.data.getAsJsonArray("menuItems").get(1).getAsJsonObject();
        synchronized (backend) {
            skewer.addProperty("enabled", 0);
        }
        try {
            checkOut(CheckoutScreens.openBag());
            assertTrue(dialogs(), ShellTesting.waitFor(() -> dialogs().equals("[Chicken Tikka Skewer is no longer available|OK]"), 10));
        } finally {
            synchronized (backend) {
                skewer.addProperty("enabled", 1);
            }
        }
    }
}
