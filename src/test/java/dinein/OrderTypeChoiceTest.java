package dinein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.DineInTableNumberDialogFragment;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.cart.CartHelper;
import backend.Backend;
import checkout.CheckoutScreens;
import cart.CartScreens;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;

/** Choosing the order type: dine-in at a branch that asks for the table number, pickup with items already in the bag (an item the branch does not sell is taken out first). */
@RunWith(AppTestRunner.class)
public class OrderTypeChoiceTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    /** The order type screen with the stand-in's branches listed, on the tab with this tag; the row of the branch named. */
    private static View branchRow(OrderTypeActivity screen, String tag, String branch) throws Exception {
        RecyclerView stores = screen.findViewById(R.id.stores_recycler_view);
        assertTrue(ShellTesting.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 1, 10));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tag.equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }
        ShellTesting.settle();
        return row(stores, branch);
    }

    /** The row of the branch named, once the list shows it. */
    private static View row(RecyclerView stores, String branch) throws Exception {
        View[] row = new View[1];
        assertTrue("a row for " + branch, ShellTesting.waitFor(() -> {
            OrdersTesting.layout(stores);
            for (int i = 0; stores.getAdapter() != null && i < stores.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = stores.findViewHolderForAdapterPosition(i);
                if (holder != null && OrdersTesting.texts(holder.itemView).contains(branch)) row[0] = holder.itemView;
            }
            return row[0] != null;
        }, 10));
        return row[0];
    }

    /** Continue on the order type screen, then the screen it starts (the location permission request on its way passed over). */
    private static Intent continueFrom(OrderTypeActivity screen) throws Exception {
        screen.findViewById(R.id.stores_continue).performClick();
        return CheckoutScreens.nextActivity();
    }

    /** The table number dialog the branch tap opened: the number typed, then confirm. */
    private static void tableNumber(FragmentManager dialogs, String number) {
        ShellTesting.settle();
        DineInTableNumberDialogFragment table = (DineInTableNumberDialogFragment) dialogs.findFragmentByTag("DineInTableNumberDialogFragment");
        assertNotNull("the table number is asked", table);
        ((EditText) table.requireView().findViewById(R.id.table_number)).setText(number);
        table.requireView().findViewById(R.id.confirm).performClick();
        ShellTesting.settle();
        assertNull("the dialog has closed", dialogs.findFragmentByTag("DineInTableNumberDialogFragment"));
    }

    private static OrderTypeActivity openOrderType() {
        return Robolectric.buildActivity(OrderTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderTypeActivity.class)).setup().get();
    }

    @Test
    public void dineInAtABranchWithTheTableNumber() throws Exception {
        Backend backend = OrdersTesting.signedIn();
        AppSessionStore session = AppSessionStore.getInstance();
        // an application that offers dine-in (the stand-in's offers delivery and pickup)
        Application app = session.getApplication();
        app.getAttributes().setAllowedOrderTypes("deliver,pickup,eat-in");
        session.setApplication(app);
        OrderTypeActivity screen = openOrderType();

        // the Seef branch, open (its hours), asks for the table number when it is picked; an empty one is refused
        View seef = branchRow(screen, "eat-in", "Seef Branch");
        assertTrue(OrdersTesting.texts(seef), OrdersTesting.texts(seef).contains("OPEN"));
        seef.findViewById(R.id.container).performClick();
        ShellTesting.settle();
        DineInTableNumberDialogFragment asked = (DineInTableNumberDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment");
        asked.requireView().findViewById(R.id.confirm).performClick();
        ShellTesting.settle();
        assertNotNull(((EditText) asked.requireView().findViewById(R.id.table_number)).getError());
        assertNotNull("the dialog stays", screen.getSupportFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment"));
        tableNumber(screen.getSupportFragmentManager(), " 12 ");

        assertEquals(MainActivity.class.getName(), continueFrom(screen).getComponent().getClassName());
        assertEquals(OrderType.DINE_IN, session.getOrderType());
        assertEquals("1", session.getOrderStore().getId());

        // paid in cash, the order goes to the branch with its table
        bag(CartScreens.line("101", 2.5, 2));
        JsonArray orders = backend.data.getAsJsonArray("orders");
        int before = orders.size();
        PaymentActivity pay = CheckoutScreens.openPayment();
        assertEquals("12", ((TextView) pay.findViewById(R.id.payment_table_number)).getText().toString());
        pay.cashPaymentCard.performClick();
        pay.findViewById(R.id.button_place_order).performClick();
        assertTrue(ShellTesting.waitFor(() -> orders.size() > before, 10));
        JsonObject placed = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("eat-in", placed.get("type").getAsString());
        assertEquals("1", placed.get("location-id").getAsString());
        assertEquals("12", placed.get("table-number").getAsString());
    }

    /** The same on the menu's order type page. */
    @Test
    public void dineInOnTheMenusOrderTypePage() throws Exception {
        OrdersTesting.signedIn();
        NavigationActivity host = OrdersTesting.open(R.id.nav_order_type);
        OrderTypeFragment page = (OrderTypeFragment) OrdersTesting.page(host);
        page.binding.dineInButton.performClick();
        row(page.binding.listRecycler, "Seef Branch").findViewById(R.id.container).performClick();
        tableNumber(page.getChildFragmentManager(), "7");
        page.binding.secondButton.performClick();

        assertTrue("back to where the order type was asked for", ShellTesting.waitFor(host::isFinishing, 10));
        AppSessionStore session = AppSessionStore.getInstance();
        assertEquals(OrderType.DINE_IN, session.getOrderType());
        assertEquals("1", session.getOrderStore().getId());
        assertEquals("7", session.getDineInTableNumber());
    }

    /** These lines in the bag. */
    private static void bag(MenuItem... lines) {
        CartHelper.sharedPrefs = AppSessionStore.getInstance().preferences;
        ArrayList<MenuItem> bag = new ArrayList<>(java.util.Arrays.asList(lines));
        AppSessionStore.getInstance().setCartMenuItems(bag);
        CartHelper.updateCartQuantity(bag);
    }

    /** Customer 1 signed in for pickup with these lines in the bag. */
    private static void pickupBag(MenuItem... lines) throws Exception {
        OrdersTesting.signedIn();
        bag(lines);
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
    }

    /** On the menu's order type page (the bag's items are checked at the branch off the main thread, the page goes on from there). */
    @Test
    public void pickupWithItemsInTheBag() throws Exception {
        pickupBag(CartScreens.line("101", 2.5, 2));
        NavigationActivity host = OrdersTesting.open(R.id.nav_order_type);
        OrderTypeFragment page = (OrderTypeFragment) OrdersTesting.page(host);
        page.binding.pickupButton.performClick();
        row(page.binding.listRecycler, "Seef Branch").findViewById(R.id.container).performClick();
        page.binding.secondButton.performClick();

        assertTrue("back to where the order type was asked for", ShellTesting.waitFor(host::isFinishing, 10));
        AppSessionStore session = AppSessionStore.getInstance();
        assertEquals(OrderType.PICKUP, session.getOrderType());
        assertEquals("1", session.getOrderStore().getId());
        assertEquals("the bag is kept", 1, session.getCartMenuItems().size());
    }

    @Test
    public void aBagItemTheBranchDoesNotSellIsTakenOutFirst() throws Exception {
        MenuItem kept = CartScreens.line("101", 2.5, 1);
        MenuItem notHere = CartScreens.line("102", 3.0, 1);
        ModifierGroup option = new ModifierGroup();
        option.getAttributes().getExcludedLocations().add("1");
        notHere.getModifierGroups().add(option);
        pickupBag(kept, notHere);
        OrderTypeActivity screen = openOrderType();

        branchRow(screen, "pickup", "Seef Branch").findViewById(R.id.container).performClick();
        screen.findViewById(R.id.stores_continue).performClick();
        assertTrue("the item is listed", ShellTesting.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CartDialogFragment") != null, 10));
        CartDialogFragment listed = (CartDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CartDialogFragment");
        for (Intent early; (early = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals("nothing goes on before the user answers", null, early.getComponent());
        }
        listed.requireView().findViewById(R.id.yes).performClick();

        assertEquals(MainActivity.class.getName(), CheckoutScreens.nextActivity().getComponent().getClassName());
        AppSessionStore session = AppSessionStore.getInstance();
        assertEquals("1", session.getOrderStore().getId());
        assertEquals(1, session.getCartMenuItems().size());
        assertEquals("101", ((MenuItem) session.getCartMenuItems().get(0)).getId());
    }
}
