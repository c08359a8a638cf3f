/*
 * Captures the CouponToAdd type as a Gson TypeToken, for calls that take a Type.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.promotions.data.CouponToAdd;

class CouponToAddTypeToken extends TypeToken<CouponToAdd> {
    public CouponToAddTypeToken() {}
}
