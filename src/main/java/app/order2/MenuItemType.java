/*
 * Gson type token for deserializing an order item as a MenuItem.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemType extends TypeToken<MenuItem> {
    public MenuItemType() {
    }
}
