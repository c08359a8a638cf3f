/*
 * Gson type token that reads an included "combo" entry as a MenuItem.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class ComboMenuItemToken extends TypeToken<MenuItem> {
    public ComboMenuItemToken() { }
}
