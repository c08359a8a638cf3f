/*
 * Declares the callbacks that the upsell presenter and its response handlers use to update the
 * screen. Every method has an empty default, so implementers override only what they need.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import ui.MvpView;

public interface UpsellView
extends MvpView<Object> {
    public default void hideLoading() {}

    public default void setPromotionApplied(boolean applied) {}

    public default void showError(String message) {}

    public default void showLoading() {}

    public default void showMenuItems(ArrayList<MenuItem> items) {}

    public default void showPromotionItem(MenuItem item) {}

    public default void showTotalPrice(double totalPrice) {}

    /** The upsell item was added to the cart (or not). */
    public default void onAddedToCart(boolean success) {}

    /**
     * Replaces the inherited method with an empty default, so implementers need not provide it.
     */
    @Override
    public default void setCartExpiry() {}
}
