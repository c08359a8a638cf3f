package ui.callbacks;

/** One option of the subscription plans' filter, checked or not. */
public class FilterOptionItem {
    public String label;
    public boolean selected;

    public FilterOptionItem(String label) {
        this.label = label;
    }
}
