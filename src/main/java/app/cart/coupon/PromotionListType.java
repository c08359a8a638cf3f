/*
 * Gson type token that carries the generic type ArrayList<Promotion> for parsing promotion arrays.
 */
package app.cart.coupon;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListType extends TypeToken<ArrayList<Promotion>> {
    public PromotionListType() {
    }
}
