/*
 * Navigation arguments for the order-type fragment: two flags and an optional store id, read from
 * a Bundle by fromBundle and compared, hashed and printed by value. Every key is optional in the
 * bundle, so absent keys fall back to false, false and null.
 */
package app.order;

import android.os.Bundle;

import app.format.ObjectPrinter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OrderTypeFragmentArgs implements androidx.navigation.NavArgs {

    public final boolean fromCart;
    public final boolean checkout;
    public final String storeId;
    /**
     * The parameter order is storeId, fromCart, checkout, which differs from the order of the
     * fields.
     */
    public OrderTypeFragmentArgs(String storeId, boolean fromCart, boolean checkout) {
        this.fromCart = fromCart;
        this.checkout = checkout;
        this.storeId = storeId;
    }

    @NotNull
    public static OrderTypeFragmentArgs fromBundle(@NotNull Bundle bundle) {
        boolean fromCart = false;
        // The class loader is set before any read, so the bundle unparcels with this app's
        // classes.
        bundle.setClassLoader(OrderTypeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromCart"))
            fromCart = bundle.getBoolean("fromCart");
        boolean checkout = false;
        if (bundle.containsKey("checkout"))
            checkout = bundle.getBoolean("checkout");
        String storeId = null;
        // Example: a bundle holding only checkout=true yields fromCart false, checkout true and
        // storeId null. A storeId key that is present with a null value also gives null.
        if (bundle.containsKey("storeId"))
            storeId = bundle.getString("storeId");
        return new OrderTypeFragmentArgs(storeId, fromCart, checkout);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OrderTypeFragmentArgs)) {
            return false;
        } else {
            OrderTypeFragmentArgs other = (OrderTypeFragmentArgs)o;
            if (this.fromCart != other.fromCart) {
                return false;
            } else if (this.checkout != other.checkout) {
                return false;
            } else {
                // areEqual treats two null store ids as equal.
                return Intrinsics.areEqual(this.storeId, other.storeId);
            }
        }
    }

    @Override
    public int hashCode() {
        // With fromCart true, checkout false and a null storeId, the hash is (1*31 + 0)*31 + 0 =
        // 961.
        int fromCartValue = this.fromCart ? 1 : 0;
        int result = (fromCartValue != 0 ? 1 : fromCartValue) * 31;
        int checkoutValue = this.checkout ? 1 : 0;
        result = (result + (checkoutValue == 0 ? checkoutValue : 1)) * 31;
        String storeIdValue = this.storeId;
        return result + (storeIdValue == null ? 0 : storeIdValue.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderTypeFragmentArgs(fromCart=").append(this.fromCart).append(", checkout=").append(this.checkout).append(", storeId=");
        return ObjectPrinter.finish(builder, this.storeId, ")");
    }
}
