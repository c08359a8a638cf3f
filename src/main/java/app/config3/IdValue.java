/*
 * Wraps one non-null string as a LoginCallback. Both toText and getValue return the stored string,
 * and getTypeInfo returns the shared typeInfo built with Version.V_1 and OPTIMAL stability.
 */
package app.config3;

import n5.PrimaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class IdValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(3, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.OPTIMAL);
    public final String value;

    public IdValue(String str) {
        // A null argument throws during construction, so both accessors can rely on a non-null
        // value.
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
