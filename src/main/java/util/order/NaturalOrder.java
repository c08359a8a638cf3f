/*
 * Comparator that orders Comparable values ascending by their own compareTo, after checking both
 * arguments with Utils.checkNotNull. reversed returns the shared ReverseOrder.REVERSE rather than
 * a wrapping comparator, and NATURAL is the shared instance.
 */
package util.order;

import java.util.Comparator;

import common.Utils;

public final class NaturalOrder implements Comparator<Comparable<? super Object>> {
    public static final NaturalOrder NATURAL = new NaturalOrder();

    @Override
    public final int compare(Comparable<? super Object> comparable, Comparable<? super Object> other) {
        Comparable<? super Object> comparable2 = comparable;
        Comparable<? super Object> comparable3 = other;
        Utils.checkNotNull(comparable2, "a");
        Utils.checkNotNull(comparable3, "b");
        // compare(1, 2) returns a negative value, so 1 sorts before 2.
        return comparable2.compareTo(comparable3);
    }

    @Override
    public final Comparator<Comparable<? super Object>> reversed() {
        return ReverseOrder.REVERSE;
    }
}
