package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.addresses.views.AddressesActivity;
import com.jasmisbahrain.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import account.AccountTesting;
import app.cart.AppSessionStore;
import backend.Backend;

/**
 * A signed-in customer searches the addresses screen (AddressesActivity, which no screen starts) for
 * a place: the Places stand-in predicts the places that match the typed text; the chosen one's name
 * and position become the order's delivery address.
 */
@RunWith(testing.AppTestRunner.class)
@Config(shadows = PlaceSearchTest.CountryOnlyGeocoder.class)
public class PlaceSearchTest {
    /** The device's geocoder knows the country at any point, but no street. */
    @Implements(Geocoder.class)
    public static class CountryOnlyGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address found = new Address(Locale.ENGLISH);
            found.setCountryCode("BH");
            found.setLatitude(latitude);
            found.setLongitude(longitude);
            return Collections.singletonList(found);
        }
    }

    @Test
    public void searchedPlaceBecomesTheAddress() throws Exception {
        Backend backend = AccountTesting.started();
        String id = AccountTesting.registered(backend, "Sara", "97336660777", "secret123");
        AccountTesting.signedIn(backend, id);
        AddressesActivity screen = Robolectric.buildActivity(AddressesActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.search)).setText("seef");
        RecyclerView places = screen.findViewById(R.id.searched_places_recycler_view);
        assertTrue(AccountTesting.waitFor(() -> places.getVisibility() == View.VISIBLE && places.getChildCount() == 2));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < places.getChildCount(); i++) {
            names.add(((TextView) places.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        assertEquals(List.of("Seef Mall", "City Centre Bahrain"), names);

        places.getChildAt(0).findViewById(company.tap.gosellapi.R.id.container).performClick();
        screen.findViewById(R.id.addresses_continue).performClick();
        assertTrue(AccountTesting.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("AddAddressDialogFragment") != null));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddAddressDialogFragment");
        dialog.getView().findViewById(R.id.submit).performClick();

        assertTrue(AccountTesting.waitFor(screen::isFinishing));
        com.ixravel.solosdk.api.models.objects.Address address = AppSessionStore.getInstance().getOrderAddress();
        assertEquals("Seef Mall", address.getAttributes().getLine1());
        assertEquals("26.2336", address.getAttributes().getLat());
        assertEquals("50.5372", address.getAttributes().getLongt());
    }
}
