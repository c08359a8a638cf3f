package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.order.views.AddressActivity;
import com.jasmisbahrain.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;


import account.AccountTesting;
import app.location.StoreSelectionPresenter;
import backend.Backend;
import mapstandin.ShadowSupportMapFragment;

/** A signed-in customer adds an address from the account screen by picking it on the map (AddressActivity). */
@RunWith(testing.AppTestRunner.class)
public class AddressMapTest {
    private static int customers;
    private Backend backend;
    private String id;
    private AddressActivity screen;

    @Before
    public void mapOpenedFromTheAccount() throws Exception {
        backend = AccountTesting.started();
        id = AccountTesting.registered(backend, "Huda", "9733666000" + customers++, "secret123");
        AccountTesting.signedIn(backend, id);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.add_address).performClick();
        screen = Robolectric.buildActivity(AddressActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        assertTrue(AccountTesting.waitFor(() -> screen.map != null));
    }

    private JsonArray addresses() {
        synchronized (backend) {
            return backend.data.getAsJsonObject("accountAddresses").getAsJsonArray(id).deepCopy();
        }
    }

    /** The user taps the map where the device's geocoder knows this address, then "use this location". */
    private void pick(double lat, double lng, String line) throws InterruptedException {
        AccountTesting.geocoderKnows((StoreSelectionPresenter) screen.presenter, lat, lng, line);
        ShadowSupportMapFragment.tap(screen.map, new LatLng(lat, lng));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(lat, lng), screen.map.getCameraPosition().target);
        screen.findViewById(R.id.use).performClick();
        assertTrue(AccountTesting.waitFor(() -> screen.addAddressDialog != null && screen.addAddressDialog.getView() != null));
    }

    @Test
    public void addsTheAddressPickedOnTheMap() throws Exception {
        pick(26.2361, 50.533, "Road 2803, Seef");
        // signed in, the customer's own number is used: no number field
        assertFalse(screen.addAddressDialog.getView().findViewById(R.id.phone_number).isShown());
        screen.addAddressDialog.getView().findViewById(R.id.ivWork).performClick();
        ((EditText) screen.addAddressDialog.getView().findViewById(R.id.note)).setText("Blue door");
        screen.addAddressDialog.getView().findViewById(R.id.confirm).performClick();
        assertTrue(AccountTesting.waitFor(() -> addresses().size() == 1 && screen.isFinishing()));
        JsonObject saved = addresses().get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("Work", saved.get("label").getAsString());
        assertEquals("Road 2803, Seef", saved.get("line1").getAsString());
        assertEquals("26.2361", saved.get("lat").getAsString());
        assertEquals("Blue door", saved.get("instructions").getAsString());
    }

    @Test
    public void editsAndBookmarksTheAddressAtThePickedPoint() throws Exception {
        // an address the customer ordered to before, not bookmarked (no label)
        JsonObject past = new JsonObject();
        past.addProperty("label", "");
        past.addProperty("line1", "Road 4020, Juffair");
        past.addProperty("lat", "26.2154");
        past.addProperty("long", "50.6041");
        past.addProperty("instructions", "Gate 2");
        JsonObject address = new JsonObject();
        address.addProperty("type", "addresses");
        address.addProperty("id", "past-" + id);
        address.add("attributes", past);
        synchronized (backend) {
            backend.data.getAsJsonObject("accountAddresses").getAsJsonArray(id).add(address);
        }
        screen = Robolectric.buildActivity(AddressActivity.class, screen.getIntent()).setup().get();
        assertTrue(AccountTesting.waitFor(() -> screen.map != null && ((StoreSelectionPresenter) screen.presenter).nearbyAddresses.size() == 1));

        pick(26.2154, 50.6041, "Road 4020, Juffair");
        EditText note = screen.addAddressDialog.getView().findViewById(R.id.note);
        assertEquals("Gate 2", note.getText().toString());
        note.setText("Gate 3");
        screen.addAddressDialog.getView().findViewById(R.id.ivHome).performClick();
        screen.addAddressDialog.getView().findViewById(R.id.confirm).performClick();
        assertTrue(AccountTesting.waitFor(() -> addresses().get(0).getAsJsonObject().getAsJsonObject("attributes").get("label").getAsString().equals("Home")
                && screen.isFinishing()));
        assertEquals(1, addresses().size());
        assertEquals("Gate 3", addresses().get(0).getAsJsonObject().getAsJsonObject("attributes").get("instructions").getAsString());
    }

    /** The device's geocoder, where it knows no address at the point (it answers null, as a phone's may). */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class NoAddressGeocoder {
        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            return null;
        }
    }

    /** The user taps a point the geocoder cannot name: the map still moves there. */
    @Test
    @org.robolectric.annotation.Config(shadows = NoAddressGeocoder.class)
    public void aPointWithNoKnownAddressCanStillBeTapped() throws Exception {
        ShadowSupportMapFragment.tap(screen.map, new LatLng(26.1, 50.5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(26.1, 50.5), screen.map.getCameraPosition().target);
    }
}
