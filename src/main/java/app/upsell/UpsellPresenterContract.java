package app.upsell;

import ui.BaseView;

/**
 * What the upsell screen asks of its presenter (com.ixravel.upsell.UpsellPresenter).
 */
public interface UpsellPresenterContract extends BaseView {
    void updateQuantity(int position, boolean increase);

    void clearQuantity(int position);

    boolean isCartEmpty();

    void placeOrder();
}
