package curbside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cart.AppSessionStore;
import app.elvetro.dialog.CarColorDialog;
import app.elvetro.dialog.CarMakerDialog;
import backend.Backend;
import cart.CartScreens;
import checkout.CheckoutScreens;
import orders.OrdersTesting;
import shell.ShellTesting;
import testing.AppTestRunner;

/** Curbside: on the order type screen the customer adds a car (maker, colour, plate) on the car screen, picks it and a branch; the order goes out with the car. */
@RunWith(AppTestRunner.class)
public class CurbsideTest {
    @After
    public void end() {
        ShellTesting.endApp();
    }

    /** Customer 1 has no car yet (the stand-in keeps the cars of earlier tests). */
    private static void noCars(Backend backend) {
        synchronized (backend) {
            backend.data.getAsJsonObject("customerCars").add("1", new JsonArray());
        }
    }

    /** The order type screen (as the home page opens it), switched to curbside, its branches listed. */
    private static NavigationActivity curbside() throws Exception {
        NavigationActivity screen = OrdersTesting.open(R.id.nav_order_type);
        screen.findViewById(R.id.order_type_elvetro).performClick();
        RecyclerView stores = screen.findViewById(R.id.order_type_stores);
        assertTrue(ShellTesting.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0, 10));
        return screen;
    }

    /** The row of a list (in a screen or dialog) that shows this text. */
    private static View row(RecyclerView list, String text) {
        OrdersTesting.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (OrdersTesting.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + OrdersTesting.texts(list));
    }

    /** The car screen the order type screen opened for its result. */
    private static NavigationActivity carScreen(NavigationActivity from, Intent[] opened) throws Exception {
        from.findViewById(R.id.order_type_elvetro_layout).performClick();
        opened[0] = shadowOf(from).getNextStartedActivityForResult().intent;
        NavigationActivity cars = Robolectric.buildActivity(NavigationActivity.class, opened[0]).setup().get();
        ShellTesting.settle();
        return cars;
    }

    @Test
    public void curbsideOrderWithANewCar() throws Exception {
        Backend backend = CheckoutScreens.signedInWithBag(OrderType.DELIVERY, CartScreens.line("101", 2.5, 2));
        noCars(backend);
        // a car the backend keeps with no colour is listed all the same
        backend.data.getAsJsonObject("customerCars").getAsJsonArray("1").add(com.google.gson.JsonParser.parseString(
                "{\"id\":\"c0\",\"type\":\"customer-cars\",\"attributes\":{\"color\":\"\",\"mobile\":\"33334444\"}}"));
        NavigationActivity screen = curbside();
        Intent[] opened = new Intent[1];
        NavigationActivity cars = carScreen(screen, opened);
        ElvetroFragment page = (ElvetroFragment) OrdersTesting.page(cars);
        RecyclerView list = cars.findViewById(R.id.cars_list);
        assertTrue(ShellTesting.waitFor(() -> list.getAdapter().getItemCount() == 1, 10));
        OrdersTesting.layout(list);
        assertEquals(1, list.getChildCount());

        cars.findViewById(R.id.car_color_constraint).performClick();
        ShellTesting.settle();
        DialogFragment colours = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(CarColorDialog.class.toString());
        row(colours.requireView().findViewById(R.id.color_list), "#B22222").performClick();
        cars.findViewById(R.id.maker_color_constraint).performClick();
        ShellTesting.settle();
        DialogFragment makers = (DialogFragment) cars.getSupportFragmentManager().findFragmentByTag(CarMakerDialog.class.toString());
        row(makers.requireView().findViewById(R.id.maker_list), "Toyota").performClick();
        ((EditText) cars.findViewById(R.id.plate_number_text)).setText("12345");
        // a mobile typed in Arabic-Indic digits goes in ASCII digits
        ((EditText) cars.findViewById(R.id.phone_number_text)).setText("\u0663\u0663\u0663\u0663\u0664\u0664\u0664\u0664");
        cars.findViewById(R.id.add_new_car).performClick();

        assertTrue(ShellTesting.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));
        JsonObject stored = backend.data.getAsJsonObject("customerCars").getAsJsonArray("1").get(1).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("12345", stored.get("plate-number").getAsString());
        assertEquals("#B22222", stored.get("color").getAsString());
        assertEquals("33334444", stored.get("mobile").getAsString());
        row(list, "Toyota").performClick();
        cars.findViewById(R.id.confirm).performClick();
        assertTrue(cars.isFinishing());

        shadowOf(screen).receiveResult(opened[0], shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertEquals("12345", ((TextView) screen.findViewById(R.id.order_type_elvetro_car)).getText().toString());
        row(screen.findViewById(R.id.order_type_stores), "Seef Branch").findViewById(R.id.container).performClick();
        screen.findViewById(R.id.order_type_continue).performClick();
        assertTrue(ShellTesting.waitFor(screen::isFinishing, 10));
        assertEquals(OrderType.ELVETRO, AppSessionStore.getInstance().getOrderType());
        assertEquals("1", AppSessionStore.getInstance().getOrderStore().getId());

        // paid cash: the stand-in keeps a curbside order with the car
        JsonArray orders = backend.data.getAsJsonArray("orders");
        int before = orders.size();
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("totalPrice", 5.0);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        assertTrue(ShellTesting.waitFor(() -> payment.cashPaymentCard != null, 10));
        payment.cashPaymentCard.performClick();
        payment.findViewById(R.id.button_place_order).performClick();
        assertTrue(ShellTesting.waitFor(() -> orders.size() == before + 1, 10));
        JsonObject order = orders.get(before).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("elvetro", order.get("type").getAsString());
        assertEquals(backend.data.getAsJsonObject("customerCars").getAsJsonArray("1").get(1).getAsJsonObject().get("id").getAsString(), order.get("car-id").getAsString());
        assertEquals("1", order.get("location-id").getAsString());
    }

    @Test
    public void noCarWithoutMobileNorCurbsideWithoutCar() throws Exception {
        Backend backend = OrdersTesting.signedIn();
        noCars(backend);
        NavigationActivity screen = curbside();
        row(screen.findViewById(R.id.order_type_stores), "Seef Branch").findViewById(R.id.container).performClick();
        screen.findViewById(R.id.order_type_continue).performClick();
        ShellTesting.settle();
        assertTrue(OrdersTesting.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please select a car"));
        assertFalse(screen.isFinishing());

        Intent[] opened = new Intent[1];
        NavigationActivity cars = carScreen(screen, opened);
        // ADD waits for the car's maker and colour
        assertFalse(cars.findViewById(R.id.add_new_car).isEnabled());
        ((EditText) cars.findViewById(R.id.phone_number_text)).setText("");
        cars.findViewById(R.id.add_new_car).performClick();
        ShellTesting.settle();
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof androidx.appcompat.app.AlertDialog && alert.isShowing());
        assertEquals("Mobile number is required", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, backend.data.getAsJsonObject("customerCars").getAsJsonArray("1").size());
    }
}
