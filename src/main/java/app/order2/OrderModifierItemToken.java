/*
 * Gson type token that reads an included "modifier" entry as an OrderModifierItem.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

class OrderModifierItemToken
        extends TypeToken<OrderModifierItem> {
    public OrderModifierItemToken() { }
}
