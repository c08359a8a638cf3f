package cart;

import app.binding.ScreenBinding;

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
     * ScreenBinding, or the cast throws.
     */
    public final void enableCheckout() {
        this.fragment.isPlacingOrder = false;
        ((ScreenBinding) this.fragment.binding.container).checkoutButton.setEnabled(true);
    }
}
