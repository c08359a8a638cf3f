/*
 * Gson type token that captures MenuItem, the same type as MenuItemAltTypeToken.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemTypeToken2 extends TypeToken<MenuItem> {
    public MenuItemTypeToken2() {
    }
}
