/*
 * Gson type token that reads an included "item-ingredient" entry as an OrderIngredient.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;

class OrderIngredientToken
        extends TypeToken<OrderIngredient> {
    public OrderIngredientToken() { }
}
