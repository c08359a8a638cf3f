package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.OrderTrackActivity;
import com.jasmisbahrain.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cart.AppSessionStore;
import app.order2.OrderPresenter;
import io.ably.lib.realtime.ChannelState;
import io.ably.lib.realtime.ConnectionState;
import realtime.AblyRealtimeManager;

import backend.Backend;
import backend.routes.OrdersRoutes;
import orders.OrdersTesting;
import shell.ShellTesting;

/** Order tracking (OrderTrackActivity, and the order's page in the history): the map shows where the order's driver is and follows the driver; the page follows the order's status on every visit. */
@RunWith(testing.AppTestRunner.class)
public class TrackingMapTest {
    /** A delivery order of customer 1 on its way with driver 7, who is at 26.2301, 50.5912. */
    private static JsonObject orderOnTheWay(Backend backend) {
        JsonObject order = OrdersTesting.order("deliver", "102", "Fries", 1, 1.0);
        order.getAsJsonObject("attributes").addProperty("driver-id", "7");
        order.getAsJsonObject("attributes").addProperty("can-cancel", false);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.DELIVERY_IN_PROGRESS);
            OrdersRoutes.moveDriver(backend.data, "7", 26.2301, 50.5912);
        }
        return order;
    }

    @Test
    public void showsTheDriversPositionOnTheMap() throws Exception {
        JsonObject order = orderOnTheWay(OrdersTesting.signedIn());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackActivity.class);
        intent.putExtra("order_id", order.get("id").getAsString());
        OrderTrackActivity track = Robolectric.buildActivity(OrderTrackActivity.class, intent).setup().get();
        assertTrue(ShellTesting.waitFor(() -> track.trackingMarker != null, 15));
        assertEquals(new LatLng(26.2301, 50.5912), track.trackingMarker.getPosition());
        assertTrue(mapstandin.ShadowSupportMapFragment.markers(track.map).contains(track.trackingMarker));
    }

    /** A curbside order: its tracking has no route to draw, and the screen stays open with its branch and no markers. */
    @Test
    public void aCurbsideOrdersTrackingStaysOpen() throws Exception {
        Backend backend = OrdersTesting.signedIn();
        JsonObject order = OrdersTesting.order("elvetro", "102", "Fries", 1, 1.0);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackActivity.class);
        intent.putExtra("order_id", order.get("id").getAsString());
        OrderTrackActivity track = Robolectric.buildActivity(OrderTrackActivity.class, intent).setup().get();
        assertTrue(ShellTesting.waitFor(() -> track.routeDrawn, 15));
        assertTrue(!track.isFinishing() && track.startMarker == null && track.endMarker == null);
    }

    /** The order's page, as the history opens it. */
    private static ActivityController<NavigationActivity> orderPage(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order);
        intent.putExtra("order_id", order.get("id").getAsString());
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup();
    }

    /** The driver is on the map, and the marker follows each new position of the driver. */
    @Test
    public void theOrdersPageShowsItsDriverOnTheMap() throws Exception {
        Backend backend = OrdersTesting.signedIn();
        JsonObject order = orderOnTheWay(backend);
        OrderFragment page = (OrderFragment) OrdersTesting.page(orderPage(order).get());
        assertTrue(ShellTesting.waitFor(() -> page.secondaryMarkerStyle != null, 15));
        assertEquals(new LatLng(26.2301, 50.5912), page.secondaryMarkerStyle.getPosition());
        assertTrue(mapstandin.ShadowSupportMapFragment.markers(page.mapController).contains(page.secondaryMarkerStyle));

        // the driver moves on (reported again until the page's channel is attached)
        LatLng next = new LatLng(26.2310, 50.5920);
        boolean moved = false;
        for (int i = 0; i < 15 && !moved; i++) {
            synchronized (backend) {
                OrdersRoutes.moveDriver(backend.data, "7", next.latitude, next.longitude);
            }
            moved = ShellTesting.waitFor(() -> Math.abs(page.secondaryMarkerStyle.getPosition().latitude - next.latitude) < 1e-5
                    && Math.abs(page.secondaryMarkerStyle.getPosition().longitude - next.longitude) < 1e-5, 1);
        }
        assertTrue("the marker is at " + page.secondaryMarkerStyle.getPosition(), moved);
    }

    /** Leaving an order's page closes the realtime connection; the next visit follows the order's status again. */
    @Test
    public void aSecondVisitFollowsTheOrdersStatusAgain() throws Exception {
        Backend backend = OrdersTesting.signedIn();
        JsonObject order = OrdersTesting.order("pickup", "102", "Fries", 1, 1.0);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
        }
        String channel = "solo:merchant-" + AppSessionStore.getInstance().getConcept().getId() + ":order-" + order.get("id").getAsString() + ":update";
        io.ably.lib.realtime.AblyRealtime client = AblyRealtimeManager.getInstance().client;
        ActivityController<NavigationActivity> first = orderPage(order);
        assertTrue(ShellTesting.waitFor(() -> client.channels.get(channel).state == ChannelState.attached, 15));
        first.pause().stop().destroy();
        assertTrue(ShellTesting.waitFor(() -> client.connection.state == ConnectionState.closed, 10));

        OrderFragment page = (OrderFragment) OrdersTesting.page(orderPage(order).get());
        assertTrue(ShellTesting.waitFor(() -> client.connection.state == ConnectionState.connected
                && client.channels.get(channel).state == ChannelState.attached, 15));
        synchronized (backend) {
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.IN_KITCHEN);
        }
        assertTrue(ShellTesting.waitFor(() -> ((OrderPresenter) page.ordersPresenter).orderDetails.getOrderStatus().getSequence() == OrdersRoutes.IN_KITCHEN, 15));
    }
}
