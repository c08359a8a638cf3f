/*
 * Gson type token for an ArrayList of MenuItem, used to parse menu items.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListToken2 extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListToken2() {}
}
