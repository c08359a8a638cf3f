package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.history.views.OrderFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import android.content.Intent;

import app.cart.AppSessionStore;
import backend.Backend;
import backend.routes.OrdersRoutes;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import shell.ShellTesting;
import testing.AppTestRunner;

import static orders.OrdersTesting.texts;

/**
 * After the order, through the app's own screens (NavigationActivity's pages of the main graph) against
 * the backend stand-in: the history lists past orders and opens one; an open order follows the
 * status changes the stand-in publishes; cancelling, and its refusal once the order can't be.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderHistoryTest {
    private Backend backend;

    @After
    public void end() {
        ShellTesting.endApp();
    }

    @Before
    public void signIn() throws Exception {
        backend = OrdersTesting.signedIn();
    }

    @Test
    public void listsPastOrdersAndOpensOne() throws Exception {
        NavigationActivity activity = OrdersTesting.open(R.id.nav_orders);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        boolean ok = ShellTesting.waitFor(() -> list.getVisibility() == View.VISIBLE, 10);
        OrdersTesting.layout(list);
        assertTrue(ok);
        int orders;
        synchronized (backend) {
            orders = backend.data.getAsJsonArray("orders").size();
        }
        assertEquals(orders, list.getAdapter().getItemCount());
        // beside a full list the empty message is hidden
        assertTrue(!activity.findViewById(R.id.empty_message).isShown() && !activity.findViewById(R.id.goToMenu).isShown());
        // newest first
        String rows = texts(list);
        assertTrue(rows, rows.indexOf("A1002") >= 0 && rows.indexOf("A1002") < rows.indexOf("A1001"));

        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("A1001")) row = list.getChildAt(i);
        }
        row.findViewById(R.id.details).performClick();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(activity) instanceof OrderFragment, 5));
        OrderFragment order = (OrderFragment) OrdersTesting.page(activity);
        boolean shown = ShellTesting.waitFor(() -> { OrdersTesting.layout(order.requireView()); return texts(order.requireView()).contains("Chicken Burger"); }, 10);
        assertTrue(texts(order.requireView()), shown);
        assertTrue(texts(order.requireView()).contains("Seef Branch"));
        // a delivery paid in cash shows no table number, no arrival, no Mokafa'a and no card payment status
        for (int id : new int[]{R.id.table_number_label, R.id.ive_arrived_label, R.id.mukafaa_label, R.id.payment_status_label}) {
            assertTrue(order.getResources().getResourceEntryName(id), !order.requireView().findViewById(id).isShown());
        }
    }

    /**
     * My orders from the main screen's side menu and its HISTORY tile: the sort row turns the list oldest first, the top
     * bar's close shows and goes back to the page before, and the home, the menu page and favourites keep their top bar after.
     */
    @Test
    public void sortRowFlipsTheOrderAndCloseGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        int before = main.navController.getCurrentDestination().getId();
        main.getSidebar().orders.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_orders, 5));
        View page = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(ShellTesting.waitFor(() -> list.getVisibility() == View.VISIBLE, 10));
        page.findViewById(R.id.sort_container).performClick();
        OrdersTesting.layout(list);
        String rows = texts(list);
        assertTrue(rows, rows.indexOf("A1001") >= 0 && rows.indexOf("A1001") < rows.indexOf("A1002"));
        assertEquals("Oldest to newest", texts(page.findViewById(R.id.sort_label)));

        assertTrue(main.getTopBar().closeButton.isShown());
        main.getTopBar().closeButton.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == before, 5));

        // the home's HISTORY tile opens them too, with the top bar; after them the other pages keep theirs
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(main.getTopBar().menuButton.isShown());
        ((NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.history.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_orders, 5));
        assertTrue(main.getTopBar().closeButton.isShown());
        main.getTopBar().closeButton.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == before, 5));
        assertTrue(main.getTopBar().menuButton.isShown());
        ((NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.browseMenu.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_menu, 5));
        assertTrue(main.getTopBar().backButton.isShown());
        main.onBackPressed();
        main.getSidebar().favorites.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_favorites, 5));
        assertTrue(main.getTopBar().closeButton.isShown());
    }

    /** A new order of customer 1, just received by the branch (the stand-in's first status). */
    private JsonObject newOrder() {
        JsonObject order = OrdersTesting.order("pickup", "102", "Fries", 1, 1.0);
        order.getAsJsonObject("attributes").addProperty("can-cancel", true);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
        }
        return order;
    }

    private OrderFragment openOrder(JsonObject order) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order);
        intent.putExtra("order_id", order.get("id").getAsString());
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        OrderFragment page = (OrderFragment) OrdersTesting.page(activity);
        assertTrue(ShellTesting.waitFor(() -> { OrdersTesting.layout(page.requireView()); return texts(page.requireView()).contains("Received"); }, 10));
        return page;
    }

    private int sequence(JsonObject order) {
        synchronized (backend) {
            return OrdersRoutes.statuses(backend.data, order.get("id").getAsString()).get(0).getAsJsonObject()
                    .getAsJsonObject("attributes").get("sequence").getAsInt();
        }
    }

    @Test
    public void anOpenOrderFollowsItsStatusChanges() throws Exception {
        JsonObject order = newOrder();
        OrderFragment page = openOrder(order);
        View cancel = page.requireView().findViewById(R.id.cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // the screen listens on the order's channel (as on the real service, it hears what is published once attached)
        io.ably.lib.realtime.Channel channel = realtime.AblyRealtimeManager.getInstance().getClient().channels
                .get("solo:merchant-" + AppSessionStore.getInstance().getConcept().getId() + ":order-" + order.get("id").getAsString() + ":update");
        assertTrue(ShellTesting.waitFor(() -> channel.state == io.ably.lib.realtime.ChannelState.attached, 10));
        // the kitchen takes the order: the stand-in publishes the change there
        synchronized (backend) {
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.IN_KITCHEN);
        }
        assertTrue(texts(page.requireView()), ShellTesting.waitFor(() -> { OrdersTesting.layout(page.requireView()); return texts(page.requireView()).contains("In the kitchen"); }, 15));
        // and it can no longer be cancelled
        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void cancelsAnOrderAfterConfirming() throws Exception {
        JsonObject order = newOrder();
        OrderFragment page = openOrder(order);
        page.requireView().findViewById(R.id.cancel).performClick();
        ShellTesting.waitFor(() -> page.mapPresenter != null && page.mapPresenter.getView() != null, 5);
        page.mapPresenter.getView().findViewById(R.id.btn_cancel).performClick();

        assertTrue(ShellTesting.waitFor(() -> sequence(order) == OrdersRoutes.CANCELLED_BY_CUSTOMER, 10));
        assertTrue(ShellTesting.waitFor(() -> page.requireView().findViewById(R.id.cancel).getVisibility() == View.GONE, 5));
    }

    @Test
    public void refusesToCancelOnceTheBranchCannot() throws Exception {
        JsonObject order = newOrder();
        OrderFragment page = openOrder(order);
        // the branch stops cancellation before the screen hears of it
        synchronized (backend) {
            order.getAsJsonObject("attributes").addProperty("can-cancel", false);
        }
        page.requireView().findViewById(R.id.cancel).performClick();
        ShellTesting.waitFor(() -> page.mapPresenter != null && page.mapPresenter.getView() != null, 5);
        page.mapPresenter.getView().findViewById(R.id.btn_cancel).performClick();

        assertTrue(ShellTesting.waitFor(() -> "This order can no longer be cancelled".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(OrdersRoutes.POSTED, sequence(order));
    }
}
