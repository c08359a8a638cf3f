package app.cart;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic MenuItem type, which erasure would otherwise drop.
 */
class CouponMenuItemTypeToken extends TypeToken<MenuItem> {
    public CouponMenuItemTypeToken() {}
}
