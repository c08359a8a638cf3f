package cart;

import cartviews.CartFooterBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

public final class CartEnabler {
    public final CartFragment fragment;
    public final BaseActivity activity;

    public CartEnabler(final CartFragment cartFragment, final BaseActivity baseActivity) {
        this.fragment = cartFragment;
        this.activity = baseActivity;
    }

    /**
     * Resets the placing-order flag, then re-enables checkout. The container must be a
     * CartFooterBinding, or the cast throws.
     */
    public final void enableCheckout() {
        this.fragment.isPlacingOrder = false;
        ((CartFooterBinding) this.fragment.binding.container).checkoutButton.setEnabled(true);
    }
}
