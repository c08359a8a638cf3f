/*
 * Gson type token for an ArrayList of MenuItemComponents, used to deserialize component lists.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

class MenuItemComponentsListType extends TypeToken<ArrayList<MenuItemComponents>> {
    public MenuItemComponentsListType() {}
}
