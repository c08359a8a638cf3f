/*
 * Captures the generic type ArrayList of MenuCategoryItemResponse so Gson can deserialize JSON
 * into that list.
 */
package app.splash;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.responses.MenuCategoryItemResponse;

import java.util.ArrayList;

class MenuCategoryListType extends TypeToken<ArrayList<MenuCategoryItemResponse>> {
    public MenuCategoryListType() {}
}
