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
import org.robolectric.RobolectricTestRunner;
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
 * status changes.
 */
@RunWith(RobolectricTestRunner.class)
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
        AblyRealtimeManager.getInstance().subscribe2(channel, (Function1<Object, Object>) message -> {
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
