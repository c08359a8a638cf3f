/*
 * Wraps a non-null map and renders it as each key followed directly by its value, concatenated in
 * the map's entry-iteration order. Like PairListValue, its typeInfo passes Version.V_4 as the
 * second argument instead of null.
 */
package app.config3;

import java.util.Map;
import java.util.Set;
import n5.PrimaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import x5.Stability;

public final class MapValue extends LoginCallback {
    public static final PrimaryFieldTag descriptor = new PrimaryFieldTag(12, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_1, Version.V_4, Stability.STABLE);
    public final Map value;

    public MapValue(Map map) {
        Intrinsics.checkNotNullParameter(map, "value");
        this.value = map;
    }

    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();
        // Keys and values are cast to String, so a non-String entry throws ClassCastException. For
        // example, {"a":"1","b":"2"} iterated in that order gives "a1b2", and an empty map gives
        // "".
        for (Map.Entry entry : (Set<Map.Entry>) this.value.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append((String) entry.getValue());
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
