/*
 * Holds a single int constant, zero, assigned through a local variable in its static initializer.
 */
package app.coupons.nav;

public abstract class CouponListConstants {
    public static final int DEFAULT_VALUE;

    static {
        final int i = 0;
        DEFAULT_VALUE = i;
    }
}
