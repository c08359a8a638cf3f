package guestorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.jasmisbahrain.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import account.AccountTesting;
import app.auth.listeners.SignInFragment;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.home.SelectOrderTypeDialog;
import mapstandin.ShadowSupportMapFragment;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;
import ui.adapters.StoreAdapter;

/** The order type page as a guest reaches it: from the menu's order-type sheet, and curbside through sign-in to the car screen. */
@RunWith(AppTestRunner.class)
public class GuestOrderTypeTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    /** The app's settings as the splash stores them, no one signed in, no order type chosen yet. */
    private static void guest() throws Exception {
        guest("jasmis-bh");
    }

    /** The same, with the stand-in's application of this key. */
    private static void guest(String application) throws Exception {
        AccountTesting.started(application);
        SessionStore.getInstance().setLanguage("en-us");
        AppSessionStore.getInstance().setOrderType(OrderType.NONE);
    }

    @Test
    public void menuSheetPickupAtABranchShowsThePickupMenu() throws Exception {
        // an application with a menu per order type (the stand-in's pickup menu has grills, no juices): the menu page asks for the type first
        guest("jasmis-bh-social");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup();
        MainActivity main = controller.get();
        main.navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> page(main) instanceof NewMenuFragment
                && page(main).getChildFragmentManager().findFragmentByTag(SelectOrderTypeDialog.class.getName()) != null, 10));
        DialogFragment sheet = (DialogFragment) page(main).getChildFragmentManager().findFragmentByTag(SelectOrderTypeDialog.class.getName());
        View pickup = sheet.requireView().findViewById(R.id.first_order_type_container);
        assertEquals("STORE PICKUP", OrdersTesting.texts(pickup));
        pickup.performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(R.id.nav_order_type, opened.getIntExtra("navigation", 0));
        controller.pause().stop();
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, opened).setup().get();
        RecyclerView stores = screen.findViewById(R.id.order_type_stores);
        assertTrue(ShellTesting.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0, 10));
        assertEquals(View.VISIBLE, stores.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.order_type_add_address).getVisibility());
        assertEquals(OrderType.PICKUP, AppSessionStore.getInstance().getOrderType());

        // the branches' map, with the list in the panel over it
        OrderTypeFragment page = (OrderTypeFragment) OrdersTesting.page(screen);
        assertTrue(ShellTesting.waitFor(() -> page.googleMap != null && ShadowSupportMapFragment.markers(page.googleMap).size() == stores.getAdapter().getItemCount() - 3, 10));
        // the phone draws the page's frames: the panel slides up to its anchor, the map above it
        View window = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(ShellTesting.waitFor(() -> {
            window.draw(frame);
            return page.binding.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED;
        }, 10));
        View map = page.getChildFragmentManager().findFragmentById(R.id.order_type_map).requireView();
        assertTrue(map.isShown() && page.binding.middleLayout.getTop() > 0 && stores.isShown());

        // a tap on the first branch's number calls it
        OrdersTesting.layout(stores);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.telephone).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+97317000001", call.getDataString());

        // a branch's marker, continue: that branch, and back on the menu page, the pickup menu
        Marker second = ShadowSupportMapFragment.markers(page.googleMap).get(1);
        ShadowSupportMapFragment.tapMarker(page.googleMap, second);
        ShellTesting.settle();
        assertEquals(1, ((StoreAdapter) stores.getAdapter()).selectedPosition);
        assertEquals(second.getPosition(), page.googleMap.getCameraPosition().target);
        screen.findViewById(R.id.order_type_continue).performClick();
        assertTrue(ShellTesting.waitFor(screen::isFinishing, 10));
        Store chosen = AppSessionStore.getInstance().getOrderStore();
        assertEquals(second.getPosition(), new LatLng(chosen.getAttributes().getLat(), chosen.getAttributes().getLng()));
        controller.restart().resume();
        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.texts(((NewMenuFragment) page(main)).binding.tabsLayout).equals("Grills|Sandwiches|Meals"), 10));
    }

    @Test
    public void menuSheetComesBackWorkingAfterTheScreenTurns() throws Exception {
        guest("jasmis-bh-social");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup();
        controller.get().navController.navigate(R.id.nav_menu);
        assertTrue(ShellTesting.waitFor(() -> sheets(controller.get()).size() == 1, 10));

        // the phone turns with the sheet open: the screen is made anew from its saved state, with one sheet whose pickup still opens the order type page
        controller.recreate();
        MainActivity main = controller.get();
        assertTrue(ShellTesting.waitFor(() -> sheets(main).size() == 1 && sheets(main).get(0).isResumed(), 10));
        sheets(main).get(0).requireView().findViewById(R.id.first_order_type_container).performClick();
        assertEquals(R.id.nav_order_type, shadowOf(main).getNextStartedActivity().getIntExtra("navigation", 0));
    }

    @Test
    public void guestCurbsideSignsInThenGetsTheCarScreen() throws Exception {
        guest();
        NavigationActivity screen = OrdersTesting.open(R.id.nav_order_type);
        screen.findViewById(R.id.order_type_elvetro).performClick();
        screen.findViewById(R.id.order_type_elvetro_layout).performClick();
        ShellTesting.settle();
        assertNull("no car screen before signing in", shadowOf(screen).getNextStartedActivityForResult());

        // the sign-in page takes the guest's place on the order type screen
        AuthFragment auth = (AuthFragment) OrdersTesting.page(screen);
        View signIn = null;
        for (Fragment f : auth.getChildFragmentManager().getFragments()) {
            if (f instanceof SignInFragment) signIn = f.requireView();
        }
        ((EditText) signIn.findViewById(R.id.phone_number)).setText("33334444");
        ((EditText) signIn.findViewById(R.id.password)).setText("secret123");
        signIn.findViewById(R.id.sign_in).performClick();

        assertTrue(ShellTesting.waitFor(() -> OrdersTesting.page(screen) instanceof OrderTypeFragment, 10));
        assertEquals("1001", SessionStore.getInstance().getCustomerId());
        assertEquals(OrderType.ELVETRO, AppSessionStore.getInstance().getOrderType());
        Intent cars = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(R.id.nav_elvetro, cars.getIntExtra("navigation", 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_type_elvetro_layout).getVisibility());
    }

    private static List<Fragment> sheets(MainActivity main) {
        List<Fragment> out = new ArrayList<>();
        if (page(main) instanceof NewMenuFragment) {
            for (Fragment f : page(main).getChildFragmentManager().getFragments()) {
                if (f instanceof SelectOrderTypeDialog) out.add(f);
            }
        }
        return out;
    }

    private static Fragment page(MainActivity main) {
        return ((androidx.navigation.fragment.NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
