/*
 * Keeps List<Tier> as a runtime Type, so Gson returns Tier elements.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.List;

class TierListTypeToken extends TypeToken<List<Tier>> {
    public TierListTypeToken() {}
}
