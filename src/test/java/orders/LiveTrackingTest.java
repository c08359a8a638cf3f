package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import backend.Backend;
import backend.routes.OrdersRoutes;

import com.google.gson.JsonObject;

import io.ably.lib.types.Message;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import realtime.AblyRealtimeManager;
import testing.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Live tracking: the app's AblyRealtimeManager listens on an order's channels; the realtime
 * stand-in (backend.Realtime, a WebSocket server speaking Ably's protocol) delivers what the
 * backend stand-in publishes there: the driver's position as the driver moves, and the order's
 * status changes. A delivery order's tracking screen shows the branch that delivers it, the
 * customer and the driver.
 */
@RunWith(testing.AppTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveTrackingTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
    }

    private static List<JSONObject> collect(String channel) throws InterruptedException {
        List<JSONObject> received = new ArrayList<>();
        AblyRealtimeManager.getInstance().subscribeToChannel(channel, (Function1<Object, Object>) message -> {
            try {
                received.add(new JSONObject(((Message) message).data.toString()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return null;
        });
        // as on the real service, only messages published after the channel is attached arrive
        io.ably.lib.realtime.Channel attaching = AblyRealtimeManager.getInstance().client.channels.get(channel);
        for (int i = 0; i < 200 && attaching.state != io.ably.lib.realtime.ChannelState.attached; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return received;
    }

    private static void waitFor(List<JSONObject> received, int count) throws InterruptedException {
        for (int i = 0; i < 200 && received.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tracksTheDriversPosition() throws Exception {
        JsonObject order = orderOfDriver();
        synchronized (backend) {
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.DELIVERY_IN_PROGRESS);
        }
        String channel = "solo:merchant-1:order-" + order.get("id").getAsString() + ":driver:location:update";
        List<JSONObject> positions = collect(channel);

        synchronized (backend) {
            OrdersRoutes.moveDriver(backend.data, "7", 26.2301, 50.5912);
        }
        waitFor(positions, 1);

        assertEquals(1, positions.size());
        assertEquals(7, positions.get(0).getInt("id"));
        assertEquals(26.2301, positions.get(0).getDouble("latitude"), 1e-9);
        assertEquals(50.5912, positions.get(0).getDouble("longitude"), 1e-9);

        synchronized (backend) {
            OrdersRoutes.moveDriver(backend.data, "7", 26.2310, 50.5920);
        }
        waitFor(positions, 2);
        assertEquals(2, positions.size());
        assertEquals(26.2310, positions.get(1).getDouble("latitude"), 1e-9);
    }

    @Test
    public void followsTheOrdersStatusChanges() throws Exception {
        JsonObject order = orderOfDriver();
        String channel = "solo:merchant-1:order-" + order.get("id").getAsString() + ":update";
        List<JSONObject> updates = collect(channel);

        synchronized (backend) {
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.IN_KITCHEN);
        }
        waitFor(updates, 1);

        assertEquals(1, updates.size());
        JSONObject last = updates.get(0).getJSONObject("order");
        assertEquals(order.get("id").getAsString(), last.getString("id"));
        assertEquals(OrdersRoutes.IN_KITCHEN, last.getJSONObject("attributes").getJSONObject("status").getInt("sequence"));
        // past the kitchen the order can't be cancelled any more
        assertEquals(false, last.getJSONObject("attributes").getBoolean("can-cancel"));
    }

    /** A cash delivery order to a new address near Juffair: its tracking stays open with that branch, the customer and the driver. */
    @Test
    @Config(application = com.ixravel.base.BaseApplication.class)
    public void deliveryOrdersTrackingShowsBranchCustomerAndDriver() throws Exception {
        checkout.CheckoutScreens.signedInWithBag(com.ixravel.solosdk.api.models.objects.OrderType.DELIVERY, cart.CartScreens.line("101", 2.5, 2));
        JsonObject address = com.google.gson.JsonParser.parseString("{\"id\":\"track-home\",\"type\":\"addresses\","
                + "\"attributes\":{\"label\":\"Home\",\"line1\":\"Road 40, Juffair\",\"lat\":\"26.2130\",\"long\":\"50.6040\"}}").getAsJsonObject();
        synchronized (backend) {
            JsonObject saved = backend.data.getAsJsonObject("accountAddresses");
            if (!saved.has("1")) saved.add("1", new com.google.gson.JsonArray());
            saved.getAsJsonArray("1").add(address);
        }
        app.cart.AppSessionStore.getInstance().setOrderAddress(com.ixravel.solosdk.api.models.objects.Address.parseAddress(new JSONObject(address.toString())));
        JsonObject order = OrdersTesting.placedCashOrder(backend);
        synchronized (backend) {
            OrdersRoutes.addStatus(backend.data, order, OrdersRoutes.DELIVERY_IN_PROGRESS);
        }

        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), com.ixravel.order.views.OrderTrackActivity.class)
                .putExtra("order_id", order.get("id").getAsString());
        com.ixravel.order.views.OrderTrackActivity track = Robolectric.buildActivity(com.ixravel.order.views.OrderTrackActivity.class, intent).setup().get();
        assertTrue(shell.ShellTesting.waitFor(() -> track.endMarker != null && track.trackingMarker != null, 15));
        assertEquals(new com.google.android.gms.maps.model.LatLng(26.2124, 50.6052), track.startMarker.getPosition());
        assertEquals(new com.google.android.gms.maps.model.LatLng(26.2130, 50.6040), track.endMarker.getPosition());
        assertTrue(!track.isFinishing());
    }

    /** A new delivery order of driver 7, so that each test starts from its own channel. */
    private JsonObject orderOfDriver() {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("customer-id", "1");
        attributes.addProperty("driver-id", "7");
        attributes.addProperty("type", "delivery");
        attributes.addProperty("can-cancel", true);
        JsonObject order = new JsonObject();
        order.addProperty("id", "t" + System.nanoTime());
        order.addProperty("type", "orders");
        order.add("attributes", attributes);
        synchronized (backend) {
            backend.data.getAsJsonArray("orders").add(order);
        }
        return order;
    }
}
