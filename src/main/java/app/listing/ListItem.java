/*
 * Base type for list entries; each subclass returns a fixed integer view type.
 */
package app.listing;

public abstract class ListItem {

    public abstract int getViewType();

}
