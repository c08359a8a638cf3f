/*
 * Gson type token that reads an included "order-item" entry as a MenuItem.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class MenuItemToken extends TypeToken<MenuItem> {
    public MenuItemToken() { }
}
