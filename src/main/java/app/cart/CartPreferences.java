package app.cart;

import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

/**
 * The cart's cached item count ("CartQuantity"), kept beside the session in its preferences.
 */
public final class CartPreferences {
    private CartPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return AppSessionStore.getInstance().preferences;
    }

    /** Stores the sum of the lines' quantities, e.g. lines of 2 and 1 give 3. */
    public static void updateCartQuantity(List<MenuItem> items) {
        int quantity = 0;
        for (MenuItem item : items) {
            quantity += item.getAttributes().getQuantity();
        }
        getPreferences().edit().putInt("CartQuantity", quantity).apply();
    }
}
