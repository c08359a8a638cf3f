/*
 * Holds a list of CodecInfoItem entries and flattens it to text. For each entry it writes the
 * name, then every one of that entry's item strings, with no separators at any level.
 */
package app.config3;

import java.util.List;
import n5.SecondaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import w5.CodecInfoItem;
import x5.Stability;

public final class GroupListValue extends LoginCallback {
    public static final SecondaryFieldTag descriptor = new SecondaryFieldTag(5, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_2, null, Stability.OPTIMAL);
    public final List value;

    public GroupListValue(List list) {
        // The list is stored as given, with no null check, unlike the string-valued siblings, and
        // toText iterates it directly.
        this.value = list;
    }

    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();
        // For example, entries ("a", ["x","y"]) and ("b", []) give "axyb", and an empty list gives
        // "".
        for (CodecInfoItem codecInfoItem : (List<CodecInfoItem>) this.value) {
            sb.append(codecInfoItem.name);
            for (String str : (List<String>) codecInfoItem.items) {
                sb.append(str);
            }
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
