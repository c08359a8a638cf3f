/*
 * List entry holding mutable text, with view type 0.
 */
package app.listing;

public final class TextItem extends ListItem {

    public String text;

    public final int getViewType() {
        return 0;
    }

}
