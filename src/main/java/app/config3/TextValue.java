/*
 * Wraps one non-null string as a LoginCallback. toText and getValue return that exact string, and
 * getTypeInfo returns the shared typeInfo built with Version.V_1 and OPTIMAL stability.
 */
package app.config3;

import n5.SecondaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class TextValue extends LoginCallback {
    public static final SecondaryFieldTag descriptor = new SecondaryFieldTag(17, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.OPTIMAL);
    public final String value;

    public TextValue(String str) {
        // A null argument is rejected here, so the final field always holds a string.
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
