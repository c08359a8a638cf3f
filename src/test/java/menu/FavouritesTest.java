package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.jasmisbahrain.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.cart.SessionStore;
import backend.Backend;
import shell.ShellTesting;
import testing.AppTestRunner;
import testing.TestBackend;

/**
 * The favourites page (FavoritesFragment in NavigationActivity) for a signed-in customer: the
 * stand-in's favourites of the customer listed with their names and prices, and a tap on a row's
 * heart removing that favourite from the list and from the stand-in's store.
 */
@RunWith(AppTestRunner.class)
public class FavouritesTest {

    @Test
    public void favouritesListShowsTheCustomersFavouritesAndRemoveDeletesOne() throws Exception {
        new MenuScreensTest().session();
        Backend backend = TestBackend.get();
        JsonArray favourites = new JsonArray();
        favourites.add("101");
        favourites.add("302");
        backend.data.getAsJsonObject("menuFavorites").add("1", favourites);
        Customer customer = new Customer();
        customer.id = "1";
        SessionStore.getInstance().setCustomer(customer);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", R.id.nav_favorites);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        assertTrue(ShellTesting.waitFor(() -> MenuScreensTest.page(activity) instanceof FavoritesFragment, 5));
        FavoritesFragment page = (FavoritesFragment) MenuScreensTest.page(activity);
        RecyclerView list = (RecyclerView) page.binding.labelView;
        assertTrue(ShellTesting.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));
        String shown = MenuScreensTest.texts(list);
        assertTrue(shown, shown.contains("طبق مشاوي مشكلة") && shown.contains("BD 4.200") && shown.contains("لاسي مانجو"));

        list.getChildAt(0).findViewById(R.id.favorite_container).performClick();
        assertTrue(ShellTesting.waitFor(() -> list.getAdapter().getItemCount() == 1, 10));
        assertEquals("[\"302\"]", backend.data.getAsJsonObject("menuFavorites").get("1").toString());
        shown = MenuScreensTest.texts(list);
        assertTrue(shown, shown.contains("لاسي مانجو") && !shown.contains("طبق مشاوي مشكلة"));
    }
}
