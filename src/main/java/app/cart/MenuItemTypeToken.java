/*
 * Gson type token for decoding a single stored MenuItem object.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemTypeToken extends TypeToken<MenuItem> {
    public MenuItemTypeToken() {}
}
