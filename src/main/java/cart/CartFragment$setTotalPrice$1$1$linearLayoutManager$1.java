package cart;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of the cart's service charges list: laid out in the given orientation inside
 * the totals, which scroll with the screen, so the list itself does not scroll vertically.
 */
public final class CartFragment$setTotalPrice$1$1$linearLayoutManager$1 extends LinearLayoutManager {
    public CartFragment$setTotalPrice$1$1$linearLayoutManager$1(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
