package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;

/**
 * Type token for MenuCategory list deserialization
 */
class MenuCategoryListType extends TypeToken<ArrayList<MenuCategory>> {
    /**
     * The subclass keeps the generic list type available to Gson at runtime.
     */
    public MenuCategoryListType() {}
}
