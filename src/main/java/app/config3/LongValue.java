/*
 * Wraps a long as a LoginCallback. toText gives its decimal form, getValue gives the boxed Long,
 * and getTypeInfo gives the shared typeInfo built with STABLE stability.
 */
package app.config3;

import n5.PrimaryFieldTag;
import t5.Version;
import x5.Stability;

public final class LongValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(17, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.STABLE);
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public String toText() {
        // Boxing and unboxing leave the number as it was, so 9000000000 becomes "9000000000".
        return String.valueOf(Long.valueOf(this.value).longValue());
    }

    @Override
    public Object getValue() {
        return Long.valueOf(this.value);
    }

    @Override
    public OnAction getTypeInfo() {
        return typeInfo;
    }
}
