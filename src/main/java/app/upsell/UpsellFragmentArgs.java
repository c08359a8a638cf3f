/*
 * Holds the navigation arguments for the upsell screen: a scheduled flag, the chosen date and day
 * strings, and the total price. fromBundle reads them from a Bundle and uses defaults for absent
 * keys. equals, hashCode and toString treat all four fields as the value.
 */
package app.upsell;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.Utils;

import org.jetbrains.annotations.NotNull;

public final class UpsellFragmentArgs
implements NavArgs {
    public final boolean isScheduled;
    public final String goodSelectedDate;
    public final String goodDaySelected;
    public final float totalPrice;

    public UpsellFragmentArgs(boolean isScheduled, String goodSelectedDate, String goodDaySelected, float totalPrice) {
        this.isScheduled = isScheduled;
        this.goodSelectedDate = goodSelectedDate;
        this.goodDaySelected = goodDaySelected;
        this.totalPrice = totalPrice;
    }

    @NotNull
    public static final UpsellFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Utils.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading, so the Bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(UpsellFragmentArgs.class.getClassLoader());
        // An absent key yields false, null, null or 0.0F for the four fields respectively.
        boolean isScheduled = bundle.containsKey("isScheduled") ? bundle.getBoolean("isScheduled") : false;
        String goodSelectedDate = bundle.containsKey("goodSelectedDate") ? bundle.getString("goodSelectedDate") : null;
        String goodDaySelected = bundle.containsKey("goodDaySelected") ? bundle.getString("goodDaySelected") : null;
        float totalPrice = bundle.containsKey("totalPrice") ? bundle.getFloat("totalPrice") : 0.0F;
        return new UpsellFragmentArgs(isScheduled, goodSelectedDate, goodDaySelected, totalPrice);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpsellFragmentArgs)) {
            return false;
        }
        UpsellFragmentArgs other = (UpsellFragmentArgs) object;
        if (this.isScheduled != other.isScheduled) {
            return false;
        }
        if (!Utils.areEqual(this.goodSelectedDate, other.goodSelectedDate)) {
            return false;
        }
        if (!Utils.areEqual(this.goodDaySelected, other.goodDaySelected)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0F as different from -0.0F, unlike ==.
        return Float.compare(this.totalPrice, other.totalPrice) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31. For example, isScheduled
        // true with both strings null gives 1*31 = 31, then 31*31 = 961, then 961*31 = 29791, plus
        // the float's hash.
        int result = (this.isScheduled ? 1 : 0) * 31;
        result = (result + (this.goodSelectedDate == null ? 0 : this.goodSelectedDate.hashCode())) * 31;
        result = (result + (this.goodDaySelected != null ? this.goodDaySelected.hashCode() : 0)) * 31;
        return Float.hashCode(this.totalPrice) + result;
    }

    @Override
    public final String toString() {
        return "UpsellFragmentArgs(isScheduled=" + this.isScheduled + ", goodSelectedDate=" + this.goodSelectedDate + ", goodDaySelected=" + this.goodDaySelected + ", totalPrice=" + this.totalPrice + ')';
    }
}
