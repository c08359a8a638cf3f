/*
 * Wraps a list of strings and renders it by joining them in list order with no separator. getValue
 * returns the list itself.
 */
package app.config3;

import java.util.List;
import n5.PrimaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class StringListValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(4, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, null, Stability.OPTIMAL);
    public final List value;

    public StringListValue(List list) {
        // The list is stored without a null check, unlike the string-valued siblings.
        this.value = list;
    }

    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();
        // For example, ["ab", "c", ""] gives "abc", and an empty list gives "".
        for (String str : (List<String>) this.value) {
            sb.append(str);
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
