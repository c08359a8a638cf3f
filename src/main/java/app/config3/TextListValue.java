/*
 * Wraps a non-null list of TextPart entries. toText sorts them with PriorityComparator(6) and
 * appends each part's text, with no separators.
 */
package app.config3;

import kotlin.collections.CollectionsKt;
import c0.PriorityComparator;
import java.util.List;
import n5.TertiaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import w5.TextPart;
import x5.Stability;

public final class TextListValue extends LoginCallback {
    public static final TertiaryFieldTag descriptor = new TertiaryFieldTag(4, 0);
    /**
     * This typeInfo uses UNIQUE stability, as ModeValue's does.
     */
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.UNIQUE);
    public final List value;

    public TextListValue(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.value = list;
    }

    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();
        // sortedWith builds a new list, so the stored value keeps its original order. The output
        // follows the comparator rather than insertion order, and an empty list gives "".
        for (TextPart textPart : (List<TextPart>) CollectionsKt.sortedWith(this.value, new PriorityComparator(6))) {
            sb.append(textPart.text);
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
