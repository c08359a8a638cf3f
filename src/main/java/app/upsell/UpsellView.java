package app.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import ui.MvpView;

/**
 * Screen callbacks driven by the upsell presenter and its response callbacks.
 */
public interface UpsellView
extends MvpView {
    public void hideLoading();

    public void setPromotionApplied(boolean applied);

    public void showError(String message);

    public void showLoading();

    /**
     * The list is untyped; callers pass MenuItem lists.
     */
    public void showMenuItems(ArrayList items);

    public void showPromotionItem(MenuItem item);

    public void showTotalPrice(double totalPrice);
}
