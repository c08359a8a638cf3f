/*
 * Captures List<MenuItem> as a reflective type so Gson can parse JSON arrays into it.
 */
package app.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

class MenuItemListTypeToken
extends TypeToken<List<MenuItem>> {
    public MenuItemListTypeToken() {
    }
}
