/*
 * Carries the ArrayList-of-MenuCategoryItemResponse type; MenuSyncTask parses the menu's category
 * array with it.
 */
package app.location;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.responses.MenuCategoryItemResponse;

import java.util.ArrayList;

class MenuItemListTypeToken extends TypeToken<ArrayList<MenuCategoryItemResponse>> {
}
