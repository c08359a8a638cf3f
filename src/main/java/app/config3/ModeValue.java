/*
 * Wraps one non-null string as a LoginCallback. toText and getValue return the stored string, and
 * getTypeInfo returns the shared typeInfo built with UNIQUE stability, as TextListValue's is.
 */
package app.config3;

import n5.TertiaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class ModeValue extends LoginCallback {
    public static final TertiaryFieldTag descriptor = new TertiaryFieldTag(10, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.UNIQUE);
    public final String value;

    public ModeValue(String str) {
        // Construction fails on null, so the final value is never null afterwards.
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
