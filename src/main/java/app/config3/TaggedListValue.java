/*
 * Wraps a non-null list of CameraInfoItem triples and renders it by appending each item's first,
 * second and third fields, in list order with no separators.
 */
package app.config3;

import java.util.List;
import n5.PrimaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import w5.CameraInfoItem;
import x5.Stability;

public final class TaggedListValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(5, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.STABLE);
    public final List value;

    public TaggedListValue(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.value = list;
    }

    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();
        // For example, items with the strings ("a","b","c") then ("d","e","f") give "abcdef", and
        // an empty list gives "".
        for (CameraInfoItem cameraInfoItem : (List<CameraInfoItem>) this.value) {
            sb.append(cameraInfoItem.first);
            sb.append(cameraInfoItem.second);
            sb.append(cameraInfoItem.third);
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
