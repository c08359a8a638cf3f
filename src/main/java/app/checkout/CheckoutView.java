/*
 * Lists the display operations a checkout screen offers its presenter: cart items, totals, VAT
 * text, discounts, promotions, promo messages, errors and loading state.
 */
package app.checkout;

import android.text.SpannedString;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import ui.MvpView;

public interface CheckoutView extends MvpView {

    void showTitle(String title);

    void showQuantity(int quantity);

    void showStore(Store store);

    void showOffers(ArrayList offers);

    void showError(String errorMessage);

    void showFieldError(String field, String message);

    void setCartCount(int count);

    /**
     * PromoResponseCallback passes true for showVat and 0.0 for the last argument, along with the
     * order's charges list.
     */
    void showTotals(boolean showVat, double subtotal, double discount, double total, ArrayList charges, double preusSubtotal);

    void showDiscount(double total, boolean isCheckout);

    void showVatInfo(boolean vat, SpannedString vatInfo);

    /**
     * CartItemsCallback passes false for both flags on its notes path and true for both after it
     * stores a new list.
     */
    void showCartItems(List<MenuItem> items, boolean addPromotion, boolean replace);

    void showEmptyCart();

    void showCartEmpty();

    void setLoading(boolean loading);

    void hideLoading();

    void showCount(int count);

    String formatPrice(String amount);

    void showSummary(ArrayList prices);

    void showStatus(int status);

    void showMenuItems(int position, List<MenuItem> items, boolean addPromotion);

    void updateItemPrice(MenuItem item, double itemPrice);

    void removeItem(MenuItem item);

    void showSubtotal(double subtotal);

    void showSuccess(String message);

    void dismissDialog();

    /**
     * A null campaign is passed whenever a promotion is dropped, whether after an error or because
     * the cart is empty.
     */
    void showPromotion(Campaign campaign);

    /**
     * PromoResponseCallback also sends error messages here, not only codes.
     */
    void showPromoCode(String promoCode);

    void refreshCart();

    void clearPromo();

    void showNotes(String notes);

    void hideContent();

    void hideProgress();
}
