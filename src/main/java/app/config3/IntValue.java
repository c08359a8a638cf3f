/*
 * Wraps an int as a LoginCallback. toText gives its decimal form, getValue gives the boxed
 * Integer, and getTypeInfo gives the shared typeInfo built with STABLE stability.
 */
package app.config3;

import n5.TertiaryFieldTag;
import t5.Version;
import x5.Stability;

public final class IntValue extends LoginCallback {
    public static final TertiaryFieldTag descriptor = new TertiaryFieldTag(6, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.STABLE);
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public String toText() {
        // The box-and-unbox round trip changes nothing, so -42 becomes "-42".
        return String.valueOf(Integer.valueOf(this.value).intValue());
    }

    @Override
    public Object getValue() {
        return Integer.valueOf(this.value);
    }

    @Override
    public OnAction getTypeInfo() {
        return typeInfo;
    }
}
