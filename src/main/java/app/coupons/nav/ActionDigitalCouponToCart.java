/*
 * Holds two immutable flags, packs them into a Bundle under keys equal to the field names, and
 * compares by value, so two instances with the same flags are equal and hash alike.
 */
package app.coupons.nav;

import android.os.Bundle;

public final class ActionDigitalCouponToCart {

    public final boolean isBranchPreselected;

    public final boolean isFromPromotions;

    public ActionDigitalCouponToCart(boolean isBranchPreselected, boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
    }

    /**
     * Builds a new Bundle on every call, so a caller can change the result without affecting this
     * object or any earlier bundle.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", isBranchPreselected);
        bundle.putBoolean("isFromPromotions", isFromPromotions);
        return bundle;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionDigitalCouponToCart)) {
            return false;
        }
        ActionDigitalCouponToCart action = (ActionDigitalCouponToCart) other;
        if (isBranchPreselected != action.isBranchPreselected) {
            return false;
        }
        if (isFromPromotions != action.isFromPromotions) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the first flag plus the second: (false,false) gives 0, (false,true) gives
     * 1, (true,false) gives 31 and (true,true) gives 32. Each of the four cases gets its own code.
     */
    public final int hashCode() {
        int result;
        int branchPreselectedInt = isBranchPreselected ? 1 : 0;
        branchPreselectedInt *= 31;
        int fromPromotionsInt = isFromPromotions ? 1 : 0;
        result = branchPreselectedInt + fromPromotionsInt;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionDigitalCouponToCart(isBranchPreselected=");
        builder.append(isBranchPreselected);
        builder.append(", isFromPromotions=");
        builder.append(isFromPromotions);
        builder.append(")");
        return builder.toString();
    }
}
