/*
 * Gson type token for decoding a stored MenuCategory object.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

class MenuCategoryTypeToken extends TypeToken<MenuCategory> {
    public MenuCategoryTypeToken() {}
}
