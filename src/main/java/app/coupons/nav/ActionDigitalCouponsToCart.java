/*
 * Mirrors ActionDigitalCouponToCart under its own type. It has two final flags, a Bundle whose
 * keys match the field names, and equality and hashing on both flags.
 */
package app.coupons.nav;

import android.os.Bundle;

public final class ActionDigitalCouponsToCart {

    public final boolean isBranchPreselected;
    public final boolean isFromPromotions;

    public ActionDigitalCouponsToCart(boolean isBranchPreselected,
                                      boolean isFromPromotions) {
        this.isBranchPreselected = isBranchPreselected;
        this.isFromPromotions = isFromPromotions;
    }

    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isBranchPreselected", isBranchPreselected);
        bundle.putBoolean("isFromPromotions", isFromPromotions);
        return bundle;
    }

    /**
     * The checks sit inside a same-reference test. The same reference falls through to true, any
     * other type gives false, and otherwise both flags must match. An ActionDigitalCouponToCart
     * with equal flags is still not equal, because the instanceof check fails.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionDigitalCouponsToCart)) {
                return false;
            } else{
                final ActionDigitalCouponsToCart action = (ActionDigitalCouponsToCart) other;
                if (isBranchPreselected != action.isBranchPreselected) {
                    return false;
                }
                if (isFromPromotions != action.isFromPromotions) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gives 31 times the first flag plus the second, so (true,true) gives 31 + 1 = 32. Both inputs
     * are the fields that equals compares, so equal objects always share a code.
     */
    public final int hashCode() {
        int result;
        int branchPreselectedInt = isBranchPreselected ? 1:0;
        branchPreselectedInt *= 31;
        int fromPromotionsInt = isFromPromotions ? 1:0;
        result = branchPreselectedInt + fromPromotionsInt;
        return result;
    }

    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ActionDigitalCouponsToCart(isBranchPreselected=");
        builder.append(isBranchPreselected);
        builder.append(", isFromPromotions=");
        builder.append(isFromPromotions);
        builder.append(")");
        return builder.toString();
    }
}
