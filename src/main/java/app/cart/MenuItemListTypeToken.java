/*
 * Keeps ArrayList<MenuItem> as a runtime Type, so Gson builds MenuItem elements.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListTypeToken extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListTypeToken() {}
}
