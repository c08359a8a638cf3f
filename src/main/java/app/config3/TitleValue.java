/*
 * Wraps one non-null string as a LoginCallback. Both toText and getValue return it as stored, and
 * getTypeInfo returns the static typeInfo built with Version.V_2 and OPTIMAL stability.
 */
package app.config3;

import n5.SecondaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class TitleValue extends LoginCallback {
    public static final SecondaryFieldTag descriptor = new SecondaryFieldTag(3, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.OPTIMAL);
    public final String value;

    public TitleValue(String str) {
        // Construction throws on null, before the final field is set.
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
