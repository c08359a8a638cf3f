package app.cart;

import android.util.Pair;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import java.util.HashMap;
import java.util.Set;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic HashMap<String, Pair<MenuCategory, Set<String>>> type, which erasure would otherwise drop.
 */
class MenuCategoriesTypeToken extends TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>> {
    public MenuCategoriesTypeToken() {}
}
