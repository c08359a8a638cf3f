/*
 * Wraps one non-null string as a LoginCallback. toText and getValue return it unchanged, and
 * getTypeInfo returns the shared typeInfo built with Version.V_2 and STABLE stability.
 */
package app.config3;

import n5.SecondaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class SlugValue extends LoginCallback {
    public static final SecondaryFieldTag descriptor = new SecondaryFieldTag(4, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.STABLE);
    public final String value;

    public SlugValue(String str) {
        // A null argument fails here, before the final field is assigned.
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
