/*
 * Typed arguments for the digital coupon screen. fromBundle reads the single required string,
 * rejects a missing key or a null value, and the class compares, hashes and prints by that string.
 */
package app.coupons.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.format.ObjectPrinter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DigitalCouponFragmentArgs implements NavArgs {

    public final String digitalCoupon;

    public DigitalCouponFragmentArgs(String digitalCoupon) {
        this.digitalCoupon = digitalCoupon;
    }

    @NotNull
    public static final DigitalCouponFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the Bundle before any read, so any values it unparcels are
        // resolved against the app's classes.
        bundle.setClassLoader(DigitalCouponFragmentArgs.class.getClassLoader());
        // A missing key and a null value are caught separately: containsKey catches the first and
        // the null check below catches the second. Both throw IllegalArgumentException with their
        // own message.
        if (!bundle.containsKey("digital_coupon")) {
            throw new IllegalArgumentException("Required argument \"digital_coupon\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("digital_coupon");
        if (string != null) {
            return new DigitalCouponFragmentArgs(string);
        }
        String str = "Argument \"digital_coupon\" is marked as non-null but was passed a null value.";
        throw new IllegalArgumentException(str);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DigitalCouponFragmentArgs)) {
            return false;
        }
        DigitalCouponFragmentArgs args = (DigitalCouponFragmentArgs) other;
        if (!Intrinsics.areEqual(digitalCoupon, args.digitalCoupon)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs digitalCoupon to be non-null, which fromBundle ensures; equals uses a comparison
        // that tolerates null.
        return digitalCoupon.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DigitalCouponFragmentArgs(digitalCoupon=");
        return ObjectPrinter.print(builder, digitalCoupon, ")");
    }
}
