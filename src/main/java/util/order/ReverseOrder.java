/*
 * Comparator that orders Comparable values descending by swapping the arguments to compareTo,
 * after null checks with Utils.checkNotNull. reversed returns NaturalOrder.NATURAL.
 */
package util.order;

import java.util.Comparator;

import common.Utils;

public final class ReverseOrder implements Comparator<Comparable<? super Object>> {
    @Override
    public final int compare(Comparable<? super Object> a, Comparable<? super Object> b) {
        Comparable<? super Object> comparable = a;
        Comparable<? super Object> comparable2 = b;
        Utils.checkNotNull(comparable, "a");
        Utils.checkNotNull(comparable2, "b");
        // Swapped order: compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2 sorts
        // before 1.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator<Comparable<? super Object>> reversed() {
        return NaturalOrder.NATURAL;
    }

    public static final ReverseOrder REVERSE = new ReverseOrder();
}
