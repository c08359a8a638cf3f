/*
 * Gson type token for decoding the stored loyalty Tier.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Tier;

class TierTypeToken extends TypeToken<Tier> {
    public TierTypeToken() {}
}
