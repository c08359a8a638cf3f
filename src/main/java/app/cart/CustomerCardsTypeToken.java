package app.cart;

import com.ixravel.solosdk.api.models.objects.CustomerCard;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic List<CustomerCard> type, which erasure would otherwise drop.
 */
class CustomerCardsTypeToken extends TypeToken<List<CustomerCard>> {
    public CustomerCardsTypeToken() {}
}
