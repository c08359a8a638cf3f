/*
 * Value object carrying seven boolean flags for the order-type-to-auth navigation action, with
 * value-based equals, hashCode and toString. toBundle writes each flag under its own key so the
 * flags can travel as navigation arguments. equals compares all seven flags in declaration order,
 * and hashCode folds them with multiplier 31 in that same order, so equal objects always hash
 * alike.
 */
package app.order;

import android.os.Bundle;


public final class ActionOrderTypeToAuth  {

    public final boolean signIn;

    public final boolean guest;

    public final boolean history;

    public final boolean account;

    public final boolean elvetro;

    public final boolean checkout;

    public final boolean kuwaitAddress;

    public ActionOrderTypeToAuth(boolean signIn, boolean guest, boolean history, boolean account, boolean elvetro, boolean checkout, boolean kuwaitAddress) {
        this.signIn = signIn;
        this.guest = guest;
        this.history = history;
        this.account = account;
        this.elvetro = elvetro;
        this.checkout = checkout;
        this.kuwaitAddress = kuwaitAddress;
    }

    /**
     * Keys match the field names except signIn, which is stored as "sign_in"; a reader must use
     * exactly these keys.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sign_in", this.signIn);
        bundle.putBoolean("guest", this.guest);
        bundle.putBoolean("history", this.history);
        bundle.putBoolean("account", this.account);
        bundle.putBoolean("elvetro", this.elvetro);
        bundle.putBoolean("checkout", this.checkout);
        bundle.putBoolean("kuwaitAddress", this.kuwaitAddress);
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionOrderTypeToAuth)) {
            return false;
        } else {
            ActionOrderTypeToAuth other = (ActionOrderTypeToAuth)o;
            if (this.signIn != other.signIn) {
                return false;
            } else if (this.guest != other.guest) {
                return false;
            } else if (this.history != other.history) {
                return false;
            } else if (this.account != other.account) {
                return false;
            } else if (this.elvetro != other.elvetro) {
                return false;
            } else if (this.checkout != other.checkout) {
                return false;
            } else {
                return this.kuwaitAddress == other.kuwaitAddress;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each flag adds 1 or 0, and the running sum is multiplied by 31 before the next flag, so
        // signIn carries weight 31^6 and kuwaitAddress weight 1. With only signIn true the result
        // is 887503681; with all seven true it is 917087137, which still fits in an int.
        int signInValue = this.signIn ? 1 : 0;
        int result = (signInValue != 0 ? 1 : signInValue) * 31;
        int guestValue = this.guest ? 1 : 0;
        result = (result + (guestValue != 0 ? 1 : guestValue)) * 31;
        int historyValue = this.history ? 1 : 0;
        result = (result + (historyValue != 0 ? 1 : historyValue)) * 31;
        int accountValue = this.account ? 1 : 0;
        result = (result + (accountValue != 0 ? 1 : accountValue)) * 31;
        int elvetroValue = this.elvetro ? 1 : 0;
        result = (result + (elvetroValue != 0 ? 1 : elvetroValue)) * 31;
        int checkoutValue = this.checkout ? 1 : 0;
        result = (result + (checkoutValue != 0 ? 1 : checkoutValue)) * 31;
        int kuwaitAddressValue = this.kuwaitAddress ? 1 : 0;
        return result + (kuwaitAddressValue == 0 ? kuwaitAddressValue : 1);
    }

    @Override
    public String toString() {
        // Produces text such as ActionOrderTypeToAuth(signIn=true, guest=false, history=false,
        // account=false, elvetro=false, checkout=true, kuwaitAddress=false).
        StringBuilder builder = new StringBuilder();
        builder.append("ActionOrderTypeToAuth(signIn=").append(this.signIn).append(", guest=").append(this.guest).append(", history=").append(this.history).append(", account=").append(this.account).append(", elvetro=").append(this.elvetro).append(", checkout=").append(this.checkout).append(", kuwaitAddress=");
        return builder.append(this.kuwaitAddress).append(")").toString();
    }
}
