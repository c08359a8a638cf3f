/*
 * Wraps one non-null string as a LoginCallback. toText and getValue both return the stored string,
 * and getTypeInfo returns the static typeInfo built with Version.V_2 and STABLE stability.
 */
package app.config3;

import n5.PrimaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class StringValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(2, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.STABLE);
    public final String value;

    public StringValue(String str) {
        // A null argument throws during construction, so neither accessor can return null.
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
