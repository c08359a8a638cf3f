/*
 * Wraps one non-null string as a LoginCallback. toText and getValue both return it unchanged, and
 * getTypeInfo returns the shared typeInfo built with Version.V_2 and OPTIMAL stability.
 */
package app.config3;

import n5.TertiaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class ColorValue extends LoginCallback {
    public static final TertiaryFieldTag descriptor = new TertiaryFieldTag(5, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.OPTIMAL);
    public final String value;

    public ColorValue(String str) {
        // The object fails on a null argument during construction, so the final field always holds
        // a real string afterwards.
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
