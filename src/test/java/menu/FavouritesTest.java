package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.jasmisbahrain.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import backend.Backend;
import shell.ShellTesting;
import testing.AppTestRunner;
import testing.TestBackend;

/**
 * Favourites of a signed-in customer: the heart on an item's page adding the item, and the
 * favourites page (FavoritesFragment in NavigationActivity) listing the stand-in's favourites of
 * the customer with their names and prices, a tap on a row's heart removing that favourite from
 * the list and from the stand-in's store, and "Add to Bag" on a row putting that item into the bag.
 */
@RunWith(AppTestRunner.class)
public class FavouritesTest {

    @After
    public void end() {
        ShellTesting.endApp();
    }

    /** The stand-in's customer 1, signed in. */
    static Customer customer() {
        Customer customer = new Customer();
        customer.id = "1";
        return customer;
    }

    /**
     * A signed-in customer's heart on an item's page adds the item to the stand-in's favourites
     * and to the app's.
     */
    @Test
    public void heartOnItemPageAddsTheItemToFavourites() throws Exception {
        new MenuScreensTest().session();
        Backend backend = TestBackend.get();
        backend.data.getAsJsonObject("menuFavorites").add("1", new JsonArray());
        SessionStore.getInstance().setCustomer(customer());

        MenuItemFragment item = MenuScreensTest.openItem("20", "202");
        item.binding.favoriteIcon.performClick();
        assertTrue(ShellTesting.waitFor(() -> AppSessionStore.getInstance().getFavorites().contains("202"), 10));
        assertEquals("[\"202\"]", backend.data.getAsJsonObject("menuFavorites").get("1").toString());
    }

    @Test
    public void favouritesListShowsTheCustomersFavouritesRemovesOneAndAddsOneToTheBag() throws Exception {
        new MenuScreensTest().session();
        Backend backend = TestBackend.get();
        JsonArray favourites = new JsonArray();
        favourites.add("101");
        favourites.add("302");
        backend.data.getAsJsonObject("menuFavorites").add("1", favourites);
        SessionStore.getInstance().setCustomer(customer());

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

        list.getChildAt(0).findViewById(R.id.add_to_bag).performClick();
        assertTrue(ShellTesting.waitFor(() -> !MenuScreensTest.cart().isEmpty(), 10));
        assertEquals("302", MenuScreensTest.cart().get(0).getId());
        assertEquals(1.1, MenuScreensTest.cart().get(0).getPrice(), 0.0001);
    }

    /** Favourites from the main screen's side menu: close goes back to the page before. */
    @Test
    public void closeOnFavouritesGoesBack() throws Exception {
        account.AccountTesting.signedIn(account.AccountTesting.started(), "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        int before = main.navController.getCurrentDestination().getId();
        main.getSidebar().favorites.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == R.id.nav_favorites, 5));
        main.getTopBar().closeButton.performClick();
        assertTrue(ShellTesting.waitFor(() -> main.navController.getCurrentDestination().getId() == before, 5));
    }
}
