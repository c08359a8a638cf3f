/*
 * Gson type token that keeps ArrayList of MenuItem as the parse target type.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemArrayListType extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemArrayListType() {}
}
