package checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.splash.SplashActivity;
import com.jasmisbahrain.android.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import account.AccountTesting;
import app.cart.AppSessionStore;
import app.location.StoreSelectionPresenter;
import app.location2.LocationTracker;
import mapstandin.ShadowSupportMapFragment;
import backend.Backend;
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

    /** A saved address in Amwaj Islands, where the Juffair branch delivers orders over 5, and a bag under that: continue shows the minimum, its OK chooses the address. */
    @Test
    public void anAddressWithADeliveryMinimumShowsIt() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.DELIVERY, CheckoutScreens.line("201", 1.6, 1));
        String id = AccountTesting.registered(backend, "Lulwa", "97336677003", "secret123");
        AccountTesting.signedIn(backend, id);
        AccountTesting.address(backend, id, "Home", "Road 5, Amwaj", "26.288", "50.657");
        NavigationActivity screen = OrdersTesting.open(R.id.nav_order_type);
        OrdersTesting.savedAddress(screen).performClick();
        screen.findViewById(R.id.order_type_continue).performClick();

        assertTrue(ShellTesting.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10));
        assertFalse(screen.isFinishing());
        answer("Delivery to your area is available for orders over", DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShellTesting.waitFor(screen::isFinishing, 10));
        assertEquals("Road 5, Amwaj", AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1());
        assertEquals("2", AppSessionStore.getInstance().getOrderStore().getId());
    }

    /** A pickup bag with a falafel sandwich, which the Juffair branch does not sell: continue at that branch lists it. */
    @Test
    public void aBranchWithoutABagItemListsIt() throws Exception {
        MenuItem falafel = CheckoutScreens.line("202", 0.8, 1);
        falafel.getAttributes().setName("Falafel Sandwich");
        CheckoutScreens.signedInWithBag("jasmis-bh-social", OrderType.PICKUP, falafel);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup();
        controller.get().navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> menuTabs(controller.get()).equals("Grills|Sandwiches|Meals"), 10));
        ((NewMenuFragment) page(controller.get())).binding.cardOrderType.performClick();
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        RecyclerView stores = screen.findViewById(R.id.order_type_stores);
        View[] juffair = new View[1];
        assertTrue(ShellTesting.waitFor(() -> {
            OrdersTesting.layout(stores);
            for (int i = 0; stores.getAdapter() != null && i < stores.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = stores.findViewHolderForAdapterPosition(i);
                if (row != null && OrdersTesting.texts(row.itemView).contains("Juffair Branch")) juffair[0] = row.itemView;
            }
            return juffair[0] != null;
        }, 10));
        juffair[0].findViewById(R.id.container).performClick();
        screen.findViewById(R.id.order_type_continue).performClick();

        assertTrue(ShellTesting.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CartDialogFragment") != null, 10));
        ShellTesting.settle();
        View listed = ((CartDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CartDialogFragment")).requireView();
        assertTrue(OrdersTesting.texts(listed), OrdersTesting.texts(listed).contains("- Falafel Sandwich"));
    }

    /**
     * An application with a menu per order type, a pickup bag: on the order type page that the menu
     * page opens, a saved address asks before the bag is emptied for delivery; no keeps the pickup order,
     * yes empties the bag, and after continue the menu page shows the delivery menu (juices, no grills).
     */
    @Test
    public void aSavedAddressForAPickupBagAsksFirst() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag("jasmis-bh-social", OrderType.PICKUP, CheckoutScreens.line("201", 1.6, 1));
        String id = AccountTesting.registered(backend, "Noor", "97336677001", "secret123");
        AccountTesting.signedIn(backend, id);
        AccountTesting.address(backend, id, "Home", "Road 4020, Juffair");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup();
        controller.get().navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> menuTabs(controller.get()).equals("Grills|Sandwiches|Meals"), 10));
        ((NewMenuFragment) page(controller.get())).binding.cardOrderType.performClick();
        controller.pause().stop();
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.order_type_delivery).performClick();
        View address = OrdersTesting.savedAddress(screen);

        address.performClick();
        answer("delivered instead", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(OrderType.PICKUP, AppSessionStore.getInstance().getOrderType());
        assertEquals(1, AppSessionStore.getInstance().getCartMenuItems().size());
        address.performClick();
        answer("delivered instead", DialogInterface.BUTTON_POSITIVE);
        assertEquals(OrderType.DELIVERY, AppSessionStore.getInstance().getOrderType());
        assertTrue(AppSessionStore.getInstance().getCartMenuItems().isEmpty());

        screen.findViewById(R.id.order_type_continue).performClick();
        assertTrue(ShellTesting.waitFor(screen::isFinishing, 10));
        assertEquals("Road 4020, Juffair", AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1());
        controller.restart().resume();
        assertTrue(ShellTesting.waitFor(() -> menuTabs(controller.get()).equals("Sandwiches|Juices|Meals"), 10));
    }

    /**
     * The same application and bag: on the order type page, delivery, and a new address picked on
     * the map asks before the pickup bag is emptied; no keeps the bag, yes empties it for delivery
     * and the new address completes the step: the page closes with it chosen. With the bag empty, a
     * new address completes it at once; the menu page then shows the delivery menu.
     */
    @Test
    public void aNewAddressForAPickupBagAsksFirst() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag("jasmis-bh-social", OrderType.PICKUP, CheckoutScreens.line("201", 1.6, 1));
        AccountTesting.signedIn(backend, AccountTesting.registered(backend, "Dana", "97336677002", "secret123"));
        NavigationActivity screen = OrdersTesting.open(R.id.nav_order_type);
        screen.findViewById(R.id.order_type_delivery).performClick();

        newAddress(screen);
        answer("delivered instead", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, AppSessionStore.getInstance().getCartMenuItems().size());
        newAddress(screen);
        answer("delivered instead", DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShellTesting.waitFor(screen::isFinishing, 10));
        assertTrue(AppSessionStore.getInstance().getCartMenuItems().isEmpty());
        assertEquals(OrderType.DELIVERY, AppSessionStore.getInstance().getOrderType());
        assertEquals("Road 4020, Juffair", AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1());

        NavigationActivity again = OrdersTesting.open(R.id.nav_order_type);
        again.findViewById(R.id.order_type_delivery).performClick();
        newAddress(again, 26.2361, 50.533, "Road 2825, Seef");
        assertTrue(ShellTesting.waitFor(again::isFinishing, 10));
        assertEquals(OrderType.DELIVERY, AppSessionStore.getInstance().getOrderType());
        assertEquals("Road 2825, Seef", AppSessionStore.getInstance().getOrderAddress().getAttributes().getLine1());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup();
        controller.get().navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> menuTabs(controller.get()).equals("Sandwiches|Juices|Meals"), 10));
    }

    /** Add new address: on the map screen the user taps a point the geocoder knows, uses it and saves it as home; the page gets the map screen's result. */
    private static void newAddress(NavigationActivity screen) throws Exception {
        newAddress(screen, 26.2154, 50.6041, "Road 4020, Juffair");
    }

    /** The same, at this point. */
    private static void newAddress(NavigationActivity screen, double lat, double lng, String line) throws Exception {
        screen.findViewById(R.id.order_type_add_address).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddressActivity map = Robolectric.buildActivity(AddressActivity.class, opened).setup().get();
        assertTrue(ShellTesting.waitFor(() -> map.map != null, 10));
        AccountTesting.geocoderKnows((StoreSelectionPresenter) map.presenter, lat, lng, line);
        ShadowSupportMapFragment.tap(map.map, new LatLng(lat, lng));
        ShellTesting.settle();
        map.findViewById(R.id.use).performClick();
        assertTrue(ShellTesting.waitFor(() -> map.addAddressDialog != null && map.addAddressDialog.getView() != null, 10));
        map.addAddressDialog.getView().findViewById(R.id.ivHome).performClick();
        map.addAddressDialog.getView().findViewById(R.id.confirm).performClick();
        assertTrue(ShellTesting.waitFor(map::isFinishing, 10));
        shadowOf(screen).receiveResult(opened, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** The prompt on screen shows this text: the user taps this button of it. */
    private static void answer(String text, int button) {
        ShellTesting.settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && OrdersTesting.texts(prompt.getWindow().getDecorView()).contains(text));
        prompt.getButton(button).performClick();
        ShellTesting.settle();
    }

    /** The menu page's category tabs. */
    private static String menuTabs(MainActivity main) {
        return page(main) instanceof NewMenuFragment ? OrdersTesting.texts(((NewMenuFragment) page(main)).binding.tabsLayout) : "";
    }

    private static Fragment page(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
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
