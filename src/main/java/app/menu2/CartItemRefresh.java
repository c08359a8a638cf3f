/*
 * Redraws the menu presenter's view: mode 0 also resets the cart expiry, layoutType takes the
 * current cart quantity, and the selected item is shown either through a pending image view or by
 * a plain refresh.
 */
package app.menu2;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import app.cart.CartHelper;

public final class CartItemRefresh implements Function0 {

    public final MenuPresenter presenter;
    public final int mode;

    public CartItemRefresh(MenuPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        MenuPresenter presenter = this.presenter;
        MenuView view = presenter.view;
        if (mode == 0) {
            view.setCartExpiry();
        }
        presenter.layoutType = CartHelper.getCartQuantity();
        ImageView itemImageView = presenter.itemImageView;
        if (itemImageView != null) {
            view.showItemImage(presenter.selectedItem, itemImageView);
            // Cleared after one use, so the next call falls back to refreshItem.
            presenter.itemImageView = null;
        } else {
            view.refreshItem(presenter.selectedItem);
        }
        return null;
    }
}
