/*
 * Wraps one boolean as a LoginCallback. toText gives "true" or "false", getValue gives the boxed
 * Boolean, and every instance shares the static descriptor and typeInfo.
 */
package app.config3;

import n5.TertiaryFieldTag;
import t5.Version;
import x5.Stability;

public final class BooleanValue extends LoginCallback {
    public static final TertiaryFieldTag descriptor = new TertiaryFieldTag(11, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.OPTIMAL);
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public String toText() {
        // Boxing and then unboxing leaves the primitive as it was, so false becomes "false", the
        // same as String.valueOf(value).
        return String.valueOf(Boolean.valueOf(this.value).booleanValue());
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public OnAction getTypeInfo() {
        return typeInfo;
    }
}
