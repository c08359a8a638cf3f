/*
 * Gson type token, like MenuItemListToken, for a menu item list.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListTokenAlt extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListTokenAlt() {}
}
