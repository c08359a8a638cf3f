/* Stand-in for the library-internal comparable merged into ModifierItemDao's modifier-selection role (the sources name neither it nor its library): the range ends selectModifier compares with. */
package app.bounds;

/**
 * The range bounds that ModifierItemDao.selectModifier compares a value with, both ends inclusive.
 */
public final class Bound implements Comparable<Bound> {
    public static final Bound LOWER_BOUND = new Bound(0);
    public static final Bound UPPER_BOUND = new Bound(1);

    public final int value;

    public Bound(int value) {
        this.value = value;
    }

    @Override
    public int compareTo(Bound other) {
        return Integer.compare(value, other.value);
    }
}
