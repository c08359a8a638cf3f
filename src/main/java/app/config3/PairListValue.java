/*
 * Wraps a non-null list of InputDeviceItem pairs and renders it by appending each item's first
 * field, then its second, in list order with no separators.
 */
package app.config3;

import java.util.List;
import n5.PrimaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import w5.InputDeviceItem;
import x5.Stability;

public final class PairListValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(10, 0);
    /**
     * As in MapValue, this typeInfo passes Version.V_4 as its second argument rather than null.
     */
    public static final OnAction typeInfo = new OnAction(Version.V_1, Version.V_4, Stability.STABLE);
    public final List value;

    public PairListValue(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.value = list;
    }

    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();
        // For example, items with the strings ("a","b") then ("c","d") give "abcd", and an empty
        // list gives "".
        for (InputDeviceItem inputDeviceItem : (List<InputDeviceItem>) this.value) {
            sb.append(inputDeviceItem.first);
            sb.append(inputDeviceItem.second);
        }
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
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
