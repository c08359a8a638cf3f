/*
 * Keeps the nested generic type for Gson: a HashMap from String to a Pair of MenuCategory and a
 * String set.
 */
package app.cart;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.HashMap;
import java.util.Set;

class MenuCategoryMapTypeToken extends TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>> {
    public MenuCategoryMapTypeToken() {}
}
