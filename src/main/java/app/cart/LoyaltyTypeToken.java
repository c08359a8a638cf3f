/*
 * Gson type token for decoding the stored Loyalty object.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Loyalty;

class LoyaltyTypeToken extends TypeToken<Loyalty> {
    public LoyaltyTypeToken() {}
}
