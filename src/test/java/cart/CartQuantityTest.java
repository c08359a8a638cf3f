package cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import app.cart.AppSessionStore;
import app.cart.CartHelper;
import testing.AppTestRunner;

/**
 * The bag's count and its saved lines: CartHelper counts every line's quantity, and
 * CartHelper.launchTask reads the saved bag in the background and hands it back on the main thread.
 */
@RunWith(AppTestRunner.class)
public class CartQuantityTest {
    private SharedPreferences prefs;

    @Before
    public void session() {
        // The application keeps the session in the "Cache" preferences (CartHelper.cacheName); the
        // cart reads the same ones. Nothing in the start path sets CartHelper's yet, so this does.
        prefs = AppSessionStore.getInstance().preferences;
        CartHelper.sharedPrefs = prefs;
    }

    private static MenuItem line(String id, int quantity) {
        MenuItem item = new MenuItem();
        item.setId(id);
        item.getAttributes().setQuantity(quantity);
        return item;
    }

    @Test
    public void cartQuantityIsTheSumOfTheLines() {
        List<MenuItem> lines = new ArrayList<>();
        lines.add(line("101", 2));
        lines.add(line("102", 3));
        CartHelper.updateCartQuantity(lines);
        assertEquals(5, CartHelper.getCartQuantity());

        lines.remove(0);
        CartHelper.updateCartQuantity(lines);
        assertEquals(3, CartHelper.getCartQuantity());
    }

    @Test
    public void savedBagComesBackThroughLaunchTask() throws Exception {
        ArrayList<MenuItem> lines = new ArrayList<>();
        lines.add(line("101", 2));
        lines.add(line("102", 1));
        AppSessionStore.getInstance().setCartMenuItems(lines);

        final List<?>[] delivered = new List<?>[1];
        CartHelper.launchTask(items -> {
            delivered[0] = (List<?>) items;
            return null;
        });
        for (int i = 0; i < 500 && delivered[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(delivered[0]);
        assertEquals(2, delivered[0].size());
        assertEquals(2, ((MenuItem) delivered[0].get(0)).getAttributes().getQuantity());
        assertEquals(3, CartHelper.getCartQuantity());
    }
}
