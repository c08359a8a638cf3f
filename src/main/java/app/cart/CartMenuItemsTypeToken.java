package app.cart;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic ArrayList<MenuItem> type, which erasure would otherwise drop.
 */
class CartMenuItemsTypeToken extends TypeToken<ArrayList<MenuItem>> {
    public CartMenuItemsTypeToken() {}
}
