/*
 * Callback fired when an ingredient is toggled, carrying the checked state and the ingredient.
 */
package menu;

import com.ixravel.solosdk.api.models.objects.Ingredient;

public interface IngredientToggleCallback {
    void onIngredientToggled(boolean checked, Ingredient ingredient);
}
