package app.cart;

import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

/**
 * The cart's cached item count ("CartQuantity"), kept beside the session in its preferences.
 */
public final class CartPreferences {
    private CartPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return AppSessionStore.getInstance().preferences;
    }

    /**
     * Stores the lines' quantities plus the coupon item's and the campaign promotion item's (as
     * CartHelper.updateCartQuantity counts), e.g. lines of 2 and 1 and a coupon item of 1 give 4.
     */
    public static void updateCartQuantity(List<MenuItem> items) {
        AppSessionStore store = AppSessionStore.getInstance();
        int quantity = 0;
        for (MenuItem item : items) {
            quantity += item.getAttributes().getQuantity();
        }
        if (store.getCouponCode() != null && store.getCouponMenuItem() != null) {
            quantity += store.getCouponMenuItem().getAttributes().getQuantity();
        }
        if (store.getCampaignPromo() != null && store.getCampaignPromotion() != null && store.getCampaignPromotionMenuItem() != null) {
            quantity += store.getCampaignPromotionMenuItem().getAttributes().getQuantity();
        }
        getPreferences().edit().putInt("CartQuantity", quantity).apply();
    }
}
