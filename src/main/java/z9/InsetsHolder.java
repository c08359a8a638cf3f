package z9;

import android.view.View;

/**
 * A view's window insets on the bottom, left and right; apply() pads the view by them.
 */
public class InsetsHolder {
    public final View view;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public InsetsHolder(View view) {
        this.view = view;
    }

    public void apply() {
        view.setPadding(leftInset, view.getPaddingTop(), rightInset, bottomInset);
    }
}
