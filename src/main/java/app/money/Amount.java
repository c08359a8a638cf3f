/*
 * Value object for a money amount with an optional symbol and a required locale, compared and
 * hashed over all three fields.
 */
package app.money;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Amount {
    public final double amount;
    public final String symbol;
    public final Locale locale;

    public Amount(double d, String str, Locale locale) {
        // Only locale is checked; symbol may be null, and equals, hashCode and toString all accept
        // that.
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.amount = d;
        this.symbol = str;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Amount)) {
            return false;
        }
        Amount amount = (Amount) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.amount, amount.amount) != 0 || !Intrinsics.areEqual(this.symbol, amount.symbol) || !Intrinsics.areEqual(this.locale, amount.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equivalent to ((hash(amount) * 31) + hash(symbol)) * 31 + hash(locale), using 0 for a
        // null symbol.
        return this.locale.hashCode() + (Double.hashCode(this.amount) * 31 + (this.symbol == null ? 0 : this.symbol.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "Amount(amount=" + this.amount + ", symbol=" + this.symbol + ", locale=" + this.locale + ")";
    }
}
