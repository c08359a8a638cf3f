/*
 * Gson type token that captures Promotion so Gson can read its full type.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

class PromotionTypeToken extends TypeToken<Promotion> {
    public PromotionTypeToken() {
    }
}
