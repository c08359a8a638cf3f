/*
 * Holds seven boolean navigation arguments as an immutable value and turns them into an Android
 * Bundle for the receiving screen. toBundle writes each field under a string key: signIn goes
 * under "sign_in" and the other six under their own field names. equals, hashCode and toString
 * give the class value semantics, so two instances with the same seven flags compare equal and
 * hash alike.
 */
package app.home;

import android.os.Bundle;

public final class ActionHomeToAuth {
    public final boolean signIn;
    public final boolean guest;
    public final boolean history;
    public final boolean account;
    public final boolean elvetro;
    public final boolean checkout;
    public final boolean kuwaitAddress;

    public ActionHomeToAuth(boolean signIn, boolean guest, boolean history, boolean account, boolean elvetro, boolean checkout, boolean kuwaitAddress) {
        this.signIn = signIn;
        this.guest = guest;
        this.history = history;
        this.account = account;
        this.elvetro = elvetro;
        this.checkout = checkout;
        this.kuwaitAddress = kuwaitAddress;
    }

    /**
     * Each call builds a new Bundle. Its keys are what the receiving side reads, so a key renamed
     * here must also be renamed wherever these arguments are read.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putBoolean("sign_in", this.signIn);
        result.putBoolean("guest", this.guest);
        result.putBoolean("history", this.history);
        result.putBoolean("account", this.account);
        result.putBoolean("elvetro", this.elvetro);
        result.putBoolean("checkout", this.checkout);
        result.putBoolean("kuwaitAddress", this.kuwaitAddress);
        return result;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so the getClass comparison only rejects null and objects of other
        // types.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionHomeToAuth that = (ActionHomeToAuth) object;
        if (this.signIn == that.signIn && this.guest == that.guest && this.history == that.history && this.account == that.account && this.elvetro == that.elvetro && this.checkout == that.checkout && this.kuwaitAddress == that.kuwaitAddress) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = this.signIn ? 1 : 0;
        // Folds the flags in declaration order with the 31 multiplier, each counting as 1 or 0.
        // For example, signIn true and all others false gives 31^6 = 887503681, and all seven true
        // gives 917087137, so the int never overflows.
        return (((((((((((result * 31) + (this.guest ? 1 : 0)) * 31) + (this.history ? 1 : 0)) * 31) + (this.account ? 1 : 0)) * 31) + (this.elvetro ? 1 : 0)) * 31) + (this.checkout ? 1 : 0)) * 31) + (this.kuwaitAddress ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionHomeToAuth(signIn=");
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
