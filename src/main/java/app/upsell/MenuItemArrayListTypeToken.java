/*
 * Captures the generic type ArrayList<MenuItem> so Gson can parse a JSON array into that list
 * type.
 */
package app.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemArrayListTypeToken
extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemArrayListTypeToken() {
    }
}
