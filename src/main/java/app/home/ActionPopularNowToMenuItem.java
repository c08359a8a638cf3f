/*
 * Holds the arguments for navigating from the popular-now screen to a menu item, with the action
 * id fixed at R.id.action_popular_now_to_menu_item. toBundle writes the six arguments under
 * snake_case keys. equals, hashCode and toString all cover those six fields but not actionId,
 * which is the same for every instance.
 */
package app.home;

import android.os.Bundle;

import com.jasmisbahrain.android.R;

import util.Checks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionPopularNowToMenuItem {

    /**
     * Nothing checks the ids for null here, yet hashCode calls hashCode on both, so a null id
     * would throw there.
     */
    public ActionPopularNowToMenuItem(@NotNull String menuCategoryId,
                                      @NotNull String menuItemId,
                                      int cartMenuItemPosition,
                                      boolean isPromo,
                                      boolean isEdit,
                                      boolean fromUpsell) {
        this.menuCategoryId = menuCategoryId;
        this.menuItemId = menuItemId;
        this.cartMenuItemPosition = cartMenuItemPosition;
        this.isPromo = isPromo;
        this.isEdit = isEdit;
        this.fromUpsell = fromUpsell;
        this.actionId = R.id.action_popular_now_to_menu_item;
    }

    @NotNull
    public final String menuCategoryId;
    @NotNull
    public final String menuItemId;
    public final int cartMenuItemPosition;
    public final boolean isPromo;
    public final boolean isEdit;
    public final boolean fromUpsell;
    public final int actionId;

    /**
     * Folds the fields in declaration order with multiplier 31, each boolean counting as 1 for
     * true and 0 for false; int overflow wraps. Example: category "a" (97), item "b" (98),
     * position 2 and only isPromo true give ((97*31+98)*31+2+1)*31*31 = 92503938.
     */
    @Override
    public int hashCode() {
        int result = this.menuCategoryId.hashCode();
        result = (result * 31 + this.menuItemId.hashCode()) * 31 + this.cartMenuItemPosition;
        int flag = this.isPromo ? 1 : 0;
        int bit = flag;
        if (flag != 0) {
            bit = 1;
        }

        result = (result + bit) * 31;
        flag = this.isEdit ? 1 : 0;
        bit = flag;
        if (flag != 0) {
            bit = 1;
        }

        result = (result + bit) * 31;
        flag = this.fromUpsell ? 1 : 0;
        bit = flag;
        if (flag != 0) {
            bit = 1;
        }

        return result + bit;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionPopularNowToMenuItem(menuCategoryId=");
        builder.append(this.menuCategoryId);
        builder.append(", menuItemId=");
        builder.append(this.menuItemId);
        builder.append(", cartMenuItemPosition=");
        builder.append(this.cartMenuItemPosition);
        builder.append(", isPromo=");
        builder.append(this.isPromo);
        builder.append(", isEdit=");
        builder.append(this.isEdit);
        builder.append(", fromUpsell=");
        builder.append(this.fromUpsell);
        builder.append(')');
        return builder.toString();
    }

    /**
     * cart_menu_item_position is stored as an int and the three flags as booleans, so whoever
     * reads this bundle must use the matching typed getters and keys.
     */
    @NotNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("menu_category_id", this.menuCategoryId);
        bundle.putString("menu_item_id", this.menuItemId);
        bundle.putInt("cart_menu_item_position", this.cartMenuItemPosition);
        bundle.putBoolean("is_promo", this.isPromo);
        bundle.putBoolean("is_edit", this.isEdit);
        bundle.putBoolean("from_upsell", this.fromUpsell);
        return bundle;
    }

    /**
     * Compares the ids with Checks.areEqual and the int and flags directly, stopping at the first
     * difference; actionId is left out because the constructor always sets the same value.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionPopularNowToMenuItem)) {
            return false;
        } else {
            ActionPopularNowToMenuItem that = (ActionPopularNowToMenuItem)other;
            if (!Checks.areEqual(this.menuCategoryId, that.menuCategoryId)) {
                return false;
            } else if (!Checks.areEqual(this.menuItemId, that.menuItemId)) {
                return false;
            } else if (this.cartMenuItemPosition != that.cartMenuItemPosition) {
                return false;
            } else if (this.isPromo != that.isPromo) {
                return false;
            } else if (this.isEdit != that.isEdit) {
                return false;
            } else {
                return this.fromUpsell == that.fromUpsell;
            }
        }
    }
}
