/*
 * Gson type token that captures MenuItem, the same type as MenuItemTypeToken2.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemAltTypeToken extends TypeToken<MenuItem> {
    public MenuItemAltTypeToken() {
    }
}
