/*
 * Carries the seven boolean navigation arguments of the auth screen between a Bundle and a value
 * object. fromBundle reads each key with its default, and toBundle writes all seven back under the
 * same keys, so a round trip keeps every value. equals, hashCode and toString cover all seven
 * fields in declaration order.
 */
package app.auth.listeners;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * Every field is a final primitive set once by the constructor, so two instances with the same
 * seven flags are interchangeable.
 */
public final class AuthFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean signIn;
    public final boolean guest;
    public final boolean history;
    public final boolean account;
    public final boolean elvetro;
    public final boolean checkout;
    public final boolean kuwaitAddress;

    public AuthFragmentArgs(boolean signIn, boolean guest, boolean history, boolean account, boolean elvetro, boolean checkout, boolean kuwaitAddress) {
        this.signIn = signIn;
        this.guest = guest;
        this.history = history;
        this.account = account;
        this.elvetro = elvetro;
        this.checkout = checkout;
        this.kuwaitAddress = kuwaitAddress;
    }

    @NotNull
    public static final AuthFragmentArgs fromBundle(@NotNull Bundle bundle) {
        bundle.setClassLoader(AuthFragmentArgs.class.getClassLoader());
        // A missing key falls back to a default. sign_in defaults to true and every other flag to
        // false, so an empty bundle yields signIn=true with the other six false.
        boolean signIn = bundle.containsKey("sign_in") ? bundle.getBoolean("sign_in") : true;
        boolean kuwaitAddress = false;
        boolean guest = bundle.containsKey("guest") ? bundle.getBoolean("guest") : false;
        boolean history = bundle.containsKey("history") ? bundle.getBoolean("history") : false;
        boolean account = bundle.containsKey("account") ? bundle.getBoolean("account") : false;
        boolean elvetro = bundle.containsKey("elvetro") ? bundle.getBoolean("elvetro") : false;
        boolean checkout = bundle.containsKey("checkout") ? bundle.getBoolean("checkout") : false;
        // kuwaitAddress keeps its false default unless the key is present, which is the same rule
        // as the ternaries above written as an if.
        if (bundle.containsKey("kuwaitAddress")) {
            kuwaitAddress = bundle.getBoolean("kuwaitAddress");
        }
        return new AuthFragmentArgs(signIn, guest, history, account, elvetro, checkout, kuwaitAddress);
    }

    /** The arguments as the bundle fromBundle reads (the navigation action's arguments). */
    @NotNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sign_in", signIn);
        bundle.putBoolean("guest", guest);
        bundle.putBoolean("history", history);
        bundle.putBoolean("account", account);
        bundle.putBoolean("elvetro", elvetro);
        bundle.putBoolean("checkout", checkout);
        bundle.putBoolean("kuwaitAddress", kuwaitAddress);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or an object of another type fails the instanceof test and returns false.
        if (!(obj instanceof AuthFragmentArgs)) {
            return false;
        }
        AuthFragmentArgs authFragmentArgs = (AuthFragmentArgs) obj;
        return this.signIn == authFragmentArgs.signIn && this.guest == authFragmentArgs.guest && this.history == authFragmentArgs.history && this.account == authFragmentArgs.account && this.elvetro == authFragmentArgs.elvetro && this.checkout == authFragmentArgs.checkout && this.kuwaitAddress == authFragmentArgs.kuwaitAddress;
    }

    @Override
    public final int hashCode() {
        // Uses Horner-form 31-based hashing in field order, with each flag adding 0 or 1. With
        // only signIn true the result is 31^6 = 887503681. With all seven true it is (31^7 - 1) /
        // 30 = 917087137, still below Integer.MAX_VALUE, so the sum never overflows.
        int i1 = (this.signIn ? 1 : 0) * 31;
        int i2 = (i1 + (this.guest ? 1 : 0)) * 31;
        int i3 = (i2 + (this.history ? 1 : 0)) * 31;
        int i4 = (i3 + (this.account ? 1 : 0)) * 31;
        int i5 = (i4 + (this.elvetro ? 1 : 0)) * 31;
        int i6 = (i5 + (this.checkout ? 1 : 0)) * 31;
        return i6 + (this.kuwaitAddress ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Fields print in constructor order, for example AuthFragmentArgs(signIn=true,
        // guest=false, and so on.
        StringBuilder sb = new StringBuilder("AuthFragmentArgs(signIn=");
        sb.append(this.signIn);
        sb.append(", guest=");
        sb.append(this.guest);
        sb.append(", history=");
        sb.append(this.history);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(", elvetro=");
        sb.append(this.elvetro);
        sb.append(", checkout=");
        sb.append(this.checkout);
        sb.append(", kuwaitAddress=");
        sb.append(this.kuwaitAddress);
        sb.append(")");
        return sb.toString();
    }
}
