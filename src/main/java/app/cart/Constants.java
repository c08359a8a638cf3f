/*
 * Holds one shared PriceFormatter instance, created once when the class loads.
 */
package app.cart;

import formatting.PriceFormatter;

public abstract class Constants {
    public static final PriceFormatter defaultPolicy = new PriceFormatter(3, 0);
}
