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

import backend.Backend;
import backend.routes.OrdersRoutes;
import orders.OrdersTesting;
import shell.ShellTesting;

/** Order tracking (OrderTrackActivity, and the order's page in the history): the map shows where the order's driver is. */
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

    @Test
    public void theOrdersPageShowsItsDriverOnTheMap() throws Exception {
        JsonObject order = orderOnTheWay(OrdersTesting.signedIn());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", R.id.nav_order);
        intent.putExtra("order_id", order.get("id").getAsString());
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        OrderFragment page = (OrderFragment) OrdersTesting.page(activity);
        assertTrue(ShellTesting.waitFor(() -> page.secondaryMarkerStyle != null, 15));
        assertEquals(new LatLng(26.2301, 50.5912), page.secondaryMarkerStyle.getPosition());
        assertTrue(mapstandin.ShadowSupportMapFragment.markers(page.mapController).contains(page.secondaryMarkerStyle));
    }
}
