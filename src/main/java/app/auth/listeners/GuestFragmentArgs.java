/*
 * Carries the single checkout flag for the guest destination. It is read back from a navigation
 * Bundle with a false default and compared by value.
 */
package app.auth.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GuestFragmentArgs implements NavArgs {
    public final boolean checkout;

    public GuestFragmentArgs(boolean checkout) {
        this.checkout = checkout;
    }

    @NotNull
    public static final GuestFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(GuestFragmentArgs.class.getClassLoader());
        boolean checkout;
        // A missing key yields checkout=false rather than failing.
        if (bundle.containsKey("checkout")) {
            checkout = bundle.getBoolean("checkout");
        } else {
            checkout = false;
        }
        return new GuestFragmentArgs(checkout);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GuestFragmentArgs)) {
            return false;
        }
        GuestFragmentArgs that = (GuestFragmentArgs) object;
        return this.checkout == that.checkout;
    }

    @Override
    public final int hashCode() {
        int result = this.checkout ? 1 : 0;
        // Maps true to 1 and false to 0, which is consistent with equals, since equals compares
        // only checkout.
        return result != 0 ? 1 : result;
    }

    @Override
    public final String toString() {
        return "GuestFragmentArgs(checkout=" + checkout + ")";
    }
}
