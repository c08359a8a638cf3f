/*
 * Abstract holder of a single int constant, DEFAULT_VALUE, set to zero.
 */
package app.home;

public abstract class MenuConstants {
    public static final int DEFAULT_VALUE = 0;
}
