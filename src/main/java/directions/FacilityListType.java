package directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jasmisbahrain.android.R;

/** The cart's navigation to a promo item's screen, with that screen's arguments. */
public final class FacilityListType implements NavDirections {
    public final String menuItemId;
    public final int cartMenuItemPosition;
    public final boolean isPromo;
    public final boolean isEdit;
    public final boolean fromUpsell;
    public final int actionId = R.id.action_cart_to_menu_item;

    public FacilityListType(String menuItemId, int cartMenuItemPosition, boolean isPromo, boolean isEdit, boolean fromUpsell) {
        this.menuItemId = menuItemId;
        this.cartMenuItemPosition = cartMenuItemPosition;
        this.isPromo = isPromo;
        this.isEdit = isEdit;
        this.fromUpsell = fromUpsell;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", "");
        bundle.putString("menu_item_id", menuItemId);
        bundle.putInt("cart_menu_item_position", cartMenuItemPosition);
        bundle.putBoolean("is_promo", isPromo);
        bundle.putBoolean("is_edit", isEdit);
        bundle.putBoolean("from_upsell", fromUpsell);
        return bundle;
    }
}
