/*
 * Holds one shared constant for the favorites code: a default value of 0.
 */
package app.favorites;

public abstract class FavoritesConstants {
    public static final int DEFAULT_VALUE = 0;
}
