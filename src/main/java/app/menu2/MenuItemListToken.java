/*
 * Gson type token that keeps the MenuItem element type when deserializing item lists.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListToken extends TypeToken<ArrayList<MenuItem>> {

    public MenuItemListToken() {}
}
