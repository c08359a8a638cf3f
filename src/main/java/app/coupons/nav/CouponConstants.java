/*
 * Holds a single int constant, zero, set in a static initializer; the class is abstract and cannot
 * be instantiated directly.
 */
package app.coupons.nav;

public abstract class CouponConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
