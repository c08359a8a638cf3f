/*
 * Wraps one non-null string as a LoginCallback. The same string comes back from toText and from
 * getValue, and getTypeInfo returns the shared typeInfo built with Version.V_1.
 */
package app.config3;

import n5.SecondaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class LabelValue extends LoginCallback {
    public static final SecondaryFieldTag descriptor = new SecondaryFieldTag(2, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.OPTIMAL);
    public final String value;

    public LabelValue(String str) {
        // Construction throws on null, so neither accessor can return null afterwards.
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
