package cart;

import cartviews.CartFooterBinding;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

public final class CartEnabler {
    public final CartFragment fragment;
    public final BaseActivity activity;
    /** The host screen, as the promised-time dialog reads it. */
    public final BaseActivity view;

    public CartEnabler(final CartFragment cartFragment, final BaseActivity baseActivity) {
        this.fragment = cartFragment;
        this.activity = baseActivity;
        this.view = baseActivity;
    }

    /**
     * Resets the placing-order flag, then re-enables checkout. The container must be a
     * CartFooterBinding, or the cast throws.
     */
    public final void enableCheckout() {
        this.fragment.isPlacingOrder = false;
        ((CartFooterBinding) this.fragment.binding.container).checkoutButton.setEnabled(true);
    }

    /** The promised-time dialog closed without placing the order: checkout is possible again. */
    public final void onDialogClosed() {
        enableCheckout();
    }
}
