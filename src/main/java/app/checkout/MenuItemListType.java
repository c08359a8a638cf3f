/*
 * Gson type token that keeps List of MenuItem as the parse target type.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

class MenuItemListType extends TypeToken<List<MenuItem>> {
    public MenuItemListType() {}
}
