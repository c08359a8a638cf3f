package delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.jasmisbahrain.android.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.AccountTesting;
import app.cart.AppSessionStore;
import app.config.RemoteConfig;
import app.location.StoreSelectionPresenter;
import backend.Backend;
import checkout.CheckoutScreens;
import mapstandin.ShadowSupportMapFragment;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;

/**
 * Delivery: the signed-in customer's saved address, a point picked on the map or a new address from the full-address
 * form, on the order type screen (OrderTypeActivity) or page (nav_order_type); the stand-in's branch nearest to it delivers.
 */
@RunWith(AppTestRunner.class)
public class DeliveryTest {
    @After
    public void end() {
        RemoteConfig.getInstance().setDefaults(Collections.singletonMap("enable_kuwait_address", "false"));
        ShellTesting.endApp();
    }

    @Test
    public void deliveryToASavedAddress() throws Exception {
        Backend backend = AccountTesting.started();
        String id = AccountTesting.registered(backend, "Salma", "97336612345", "secret123");
        AccountTesting.signedIn(backend, id);
        AccountTesting.address(backend, id, "Work", "Road 2803, Seef", "26.2361", "50.5330");
        AccountTesting.address(backend, id, "Home", "Road 4020, Juffair", "26.2154", "50.6041");
        // the last order was a pickup: the screen opens on that tab, the user switches to delivery
        AppSessionStore.getInstance().setOrderType(OrderType.PICKUP);
        OrderTypeActivity screen = Robolectric.buildActivity(OrderTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderTypeActivity.class)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("deliver".equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }
        RecyclerView home = screen.findViewById(R.id.home_addresses_recycler_view);
        assertTrue(ShellTesting.waitFor(() -> home.getAdapter().getItemCount() > 0, 10));
        ShellTesting.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addresses_nested_scroll_view).getVisibility());
        View continueButton = screen.findViewById(R.id.addresses_continue);
        assertEquals(View.GONE, continueButton.getVisibility());

        OrdersTesting.layout(home);
        View row = null;
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            View item = home.findViewHolderForAdapterPosition(i).itemView;
            if (OrdersTesting.texts(item).contains("Juffair")) row = item;
        }
        assertNotNull(row);
        row.findViewById(R.id.container).performClick();
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        continueButton.performClick();

        // the location permission request the screen makes on its way is passed over
        Intent next = CheckoutScreens.nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppSessionStore session = AppSessionStore.getInstance();
        assertEquals(OrderType.DELIVERY, session.getOrderType());
        assertEquals("Road 4020, Juffair", session.getOrderAddress().getAttributes().getLine1());
        // the stand-in's branch nearest to the address delivers it (Seef is listed first)
        assertEquals("Juffair Branch", session.getOrderStore().getAttributes().getName("en-us"));
    }

    @Test
    public void deliveryToAPointPickedOnTheMap() throws Exception {
        Backend backend = AccountTesting.started();
        String id = AccountTesting.registered(backend, "Maha", "97336611223", "secret123");
        AccountTesting.signedIn(backend, id);
        AccountTesting.address(backend, id, "Work", "Road 2803, Seef", "26.2361", "50.5330");
        AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
        OrderTypeActivity screen = Robolectric.buildActivity(OrderTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderTypeActivity.class)).setup().get();
        assertTrue(ShellTesting.waitFor(() -> screen.googleMap != null && ((StoreSelectionPresenter) screen.presenter).getTotalAddressCount() == 1, 10));
        screen.findViewById(R.id.add_address_container).performClick();
        // where the device's geocoder knows this address, the user drags the map
        AccountTesting.geocoderKnows((StoreSelectionPresenter) screen.presenter, 26.2154, 50.6041, "Road 4020, Juffair");
        // (the screen passes over the map's first stop as its own move: a phone's map stops once as it opens)
        ShadowSupportMapFragment.pan(screen.googleMap, new LatLng(26.2, 50.6));
        ShadowSupportMapFragment.pan(screen.googleMap, new LatLng(26.2154, 50.6041));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.confirm_location).performClick();
        assertTrue(ShellTesting.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment") != null, 10));
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment").requireView();
        dialog.findViewById(R.id.ivHome).performClick();
        dialog.findViewById(R.id.confirm).performClick();

        Intent next = CheckoutScreens.nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        synchronized (backend) {
            assertEquals(2, backend.data.getAsJsonObject("accountAddresses").getAsJsonArray(id).size());
        }
        AppSessionStore session = AppSessionStore.getInstance();
        assertEquals(OrderType.DELIVERY, session.getOrderType());
        assertEquals("Road 4020, Juffair", session.getOrderAddress().getAttributes().getLine1());
        assertEquals("Home", session.getOrderAddress().getAttributes().getLabel());
        assertEquals("Juffair Branch", session.getOrderStore().getAttributes().getName("en-us"));
    }

    @Test
    public void deliveryToASavedAddressFromTheHomesOrderTypeButtons() throws Exception {
        Backend backend = AccountTesting.started();
        String id = AccountTesting.registered(backend, "Huda", "97336698765", "secret123");
        AccountTesting.signedIn(backend, id);
        AccountTesting.address(backend, id, "Home", "Road 4020, Juffair", "26.2154", "50.6041");
        NavigationActivity screen = OrdersTesting.open(R.id.nav_order_type);
        OrdersTesting.savedAddress(screen).performClick();
        screen.findViewById(R.id.order_type_continue).performClick();

        AppSessionStore session = AppSessionStore.getInstance();
        assertTrue(ShellTesting.waitFor(() -> session.getOrderAddress() != null && session.getOrderStore() != null, 10));
        assertEquals(OrderType.DELIVERY, session.getOrderType());
        assertEquals("Road 4020, Juffair", session.getOrderAddress().getAttributes().getLine1());
        assertEquals("Juffair Branch", session.getOrderStore().getAttributes().getName("en-us"));
    }

    @Test
    public void aNewAddressFromTheFullAddressFormIsChosen() throws Exception {
        Backend backend = AccountTesting.started();
        String id = AccountTesting.registered(backend, "Reem", "97336654321", "secret123");
        AccountTesting.signedIn(backend, id);
        AccountTesting.address(backend, id, "Work", "Road 2803, Seef", "26.2361", "50.5330");
        // a Kuwait concept whose remote settings turn on the full-address form
        Concept concept = AppSessionStore.getInstance().getConcept();
        concept.setCountry("KW");
        AppSessionStore.getInstance().setConcept(concept);
        RemoteConfig.getInstance().setDefaults(Collections.singletonMap("enable_kuwait_address", "true"));
        NavigationActivity screen = OrdersTesting.open(R.id.nav_order_type);
        ShellTesting.settle();
        screen.findViewById(R.id.order_type_add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderTypeFragment page = (OrderTypeFragment) OrdersTesting.page(screen);
        View form = page.fullAddressDialog.requireView();
        pick(form.findViewById(R.id.sr_city), 1);
        pick(form.findViewById(R.id.sr_area), 2);
        pick(form.findViewById(R.id.sr_block), 1);
        pick(form.findViewById(R.id.sr_street), 1);
        ((EditText) form.findViewById(R.id.et_building)).setText("12");
        ((EditText) form.findViewById(R.id.et_house_number)).setText("7");
        form.findViewById(R.id.confirm).performClick();

        AppSessionStore session = AppSessionStore.getInstance();
        assertTrue(ShellTesting.waitFor(() -> session.getOrderAddress() != null && session.getOrderStore() != null, 10));
        synchronized (backend) {
            assertEquals(2, backend.data.getAsJsonObject("accountAddresses").getAsJsonArray(id).size());
        }
        assertEquals(OrderType.DELIVERY, session.getOrderType());
        assertTrue(session.getOrderAddress().getAttributes().getLine1(), session.getOrderAddress().getAttributes().getLine1().contains("Road 4020,Block 324,Juffair"));
        assertEquals("Juffair Branch", session.getOrderStore().getAttributes().getName("en-us"));
    }

    private static void pick(Spinner spinner, int position) throws InterruptedException {
        assertTrue(ShellTesting.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position, 10));
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
