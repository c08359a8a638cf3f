package checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.splash.SplashActivity;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppSessionStore;
import app.location.StoreSelectionPresenter;
import app.location2.LocationTracker;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;
import translation.Translations;

/** Choosing how to have the order: pickup at one of the stand-in's branches, then on to the main screen; the branches the device's position loads are kept, with their facilities, for the next visit, and forgotten at the app's next start. */
@RunWith(AppTestRunner.class)
public class OrderTypeTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    @Test
    public void pickupAtTheChosenBranch() throws Exception {
        OrdersTesting.signedIn();
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
        OrderTypeActivity screen = Robolectric.buildActivity(OrderTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderTypeActivity.class)).setup().get();
        View row = pickupRow(screen);
        String branch = OrdersTesting.texts(row);
        row.findViewById(R.id.container).performClick();
        screen.findViewById(R.id.stores_continue).performClick();

        // the location permission request the screen makes on its way is passed over
        Intent next = CheckoutScreens.nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OrderType.PICKUP, AppSessionStore.getInstance().getOrderType());
        String chosen = AppSessionStore.getInstance().getOrderStore().getAttributes().getName("en-us");
        assertTrue(branch + " / " + chosen, branch.contains(chosen));

        // the device's position arrives: the branches it loads are kept, with their facilities
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationTracker tracker = new LocationTracker(screen);
        ((StoreSelectionPresenter) screen.presenter).setLocationTask(tracker);
        Location fix = new Location("gps");
        fix.setLatitude(26.2361);
        fix.setLongitude(50.533);
        tracker.onLocationChanged(fix);
        assertTrue(ShellTesting.waitFor(() -> !AppDatabase.getInstance().getItemDao().loadByApplicationId(Translations.getApplicationId()).isEmpty(), 10));
        // back on the screen, the branches come from what was kept, each with its facilities
        OrderTypeActivity again = Robolectric.buildActivity(OrderTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderTypeActivity.class)).setup().get();
        String stored = OrdersTesting.texts(pickupRow(again));
        assertTrue(stored, stored.contains("Seef Branch") && stored.contains("Drive-thru") && stored.contains("Kids area"));

        // the next start of the app forgets them
        ShellTesting.allowSplashPermissions();
        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        assertTrue(ShellTesting.waitFor(() -> AppDatabase.getInstance().getItemDao().loadByApplicationId(Translations.getApplicationId()).isEmpty(), 20));
    }

    /** The first branch row of the screen's pickup list, once its stores have loaded. */
    private static View pickupRow(OrderTypeActivity screen) throws Exception {
        RecyclerView stores = screen.findViewById(R.id.stores_recycler_view);
        assertTrue(ShellTesting.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 1, 10));

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("pickup".equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }
        ShellTesting.settle();
        OrdersTesting.layout(stores);
        View row = null;
        for (int i = 0; i < stores.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = stores.findViewHolderForAdapterPosition(i);
            if (row == null && holder != null && holder.itemView.findViewById(R.id.container) != null) row = holder.itemView;
        }
        assertNotNull(row);
        return row;
    }
}
