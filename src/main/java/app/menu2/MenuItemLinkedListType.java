/*
 * Gson type token for a LinkedList of MenuItem, used for each category's item response.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

class MenuItemLinkedListType extends TypeToken<LinkedList<MenuItem>> {
    public MenuItemLinkedListType() {}
}
