/*
 * Gson type token for deserializing one Ingredient from JSON.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

class IngredientType extends TypeToken<Ingredient> {
    public IngredientType() {
    }
}
