package app.cart;

import com.ixravel.solosdk.api.models.objects.Tier;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic List<Tier> type, which erasure would otherwise drop.
 */
class LoyaltyTiersTypeToken extends TypeToken<List<Tier>> {
    public LoyaltyTiersTypeToken() {}
}
