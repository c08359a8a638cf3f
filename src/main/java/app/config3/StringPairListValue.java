/*
 * Wraps a non-null list of InputDeviceItem pairs. toText first joins each pair into one string,
 * then sorts those strings with PriorityComparator(7), then concatenates them. Because of the
 * sort, the text follows the comparator's order rather than the list's order, while getValue
 * returns the list as stored.
 */
package app.config3;

import kotlin.collections.CollectionsKt;
import c0.PriorityComparator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import n5.SecondaryFieldTag;
import kotlin.jvm.internal.Intrinsics;
import t5.Version;
import w5.InputDeviceItem;
import x5.Stability;

public final class StringPairListValue extends LoginCallback {
    public static final SecondaryFieldTag descriptor = new SecondaryFieldTag(10, 0);
    public static final OnAction typeInfo = new OnAction(Version.V_4, null, Stability.STABLE);
    public final List value;

    public StringPairListValue(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.value = list;
    }

    @Override
    public String toText() {
        StringBuilder sb = new StringBuilder();
        List list = this.value;
        // The list is presized to the input's size, or 10 if the input were not a Collection,
        // because exactly one string is added per item.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            InputDeviceItem inputDeviceItem = (InputDeviceItem) it.next();
            // The two fields are joined by string concatenation, so first "a" and second "b" give
            // "ab".
            arrayList.add(inputDeviceItem.first + inputDeviceItem.second);
        }
        // sortedWith returns a new sorted list, so value itself is not reordered.
        for (String str : (List<String>) CollectionsKt.sortedWith(arrayList, new PriorityComparator(7))) {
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
