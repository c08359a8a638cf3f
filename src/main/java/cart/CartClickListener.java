/*
 * Forwards a click to the cart fragment so that its schedule panel opens; the type code picks the
 * branch, but every type value, 0 or any other, leads to expandSchedulePanel.
 */
package cart;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

public final class CartClickListener implements View.OnClickListener {
    public final int type;
    public final CartFragment fragment;

    public CartClickListener(CartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.expandSchedulePanel();
                return;
            default:
                this.fragment.expandSchedulePanel();
                return;
        }
    }
}
