/*
 * Captures the full generic type, an ArrayList of MenuCategoryItemResponse, so Gson can
 * deserialize a JSON array into that typed list despite erasure.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.database.responses.MenuCategoryItemResponse;

import java.util.ArrayList;

/**
 * Type token for MenuCategoryItemResponse list deserialization
 */
class MenuCategoryItemListType extends TypeToken<ArrayList<MenuCategoryItemResponse>> {
    public MenuCategoryItemListType() {}
}
