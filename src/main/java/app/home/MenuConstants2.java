/*
 * Holds one constant, a default index of zero.
 */
package app.home;

public abstract class MenuConstants2 {
   public static final int DEFAULT_INDEX = 0;
}
