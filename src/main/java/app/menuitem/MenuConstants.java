/*
 * Holds one static int, defaultValue, set to 0 in the static initializer.
 */
package app.menuitem;

public abstract class MenuConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
