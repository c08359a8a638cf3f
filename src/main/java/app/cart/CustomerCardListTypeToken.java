/*
 * Keeps the generic type List<CustomerCard> at runtime, so Gson can deserialize a typed list
 * despite erasure.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListTypeToken extends TypeToken<List<CustomerCard>> {
    public CustomerCardListTypeToken() {}
}
