/*
 * Wraps one non-null string as a LoginCallback. The stored string is returned unchanged by both
 * toText and getValue, and getTypeInfo returns the static typeInfo built with Version.V_2.
 */
package app.config3;

import n5.PrimaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class DateValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(11, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.OPTIMAL);
    public final String value;

    public DateValue(String str) {
        // Rejects null before assignment, so the final value field is never null once the
        // constructor returns.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public String toText() {
        return this.value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public OnAction getTypeInfo() {
        return typeInfo;
    }
}
