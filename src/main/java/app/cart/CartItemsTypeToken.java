package app.cart;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic List<MenuItem> type, which erasure would otherwise drop.
 */
class CartItemsTypeToken extends TypeToken<List<MenuItem>> {
    public CartItemsTypeToken() {}
}
