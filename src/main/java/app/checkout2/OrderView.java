package app.checkout2;

import android.text.SpannedString;

import com.ixravel.solosdk.api.models.objects.PrayerTime;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

import ui.MvpView;

/**
 * Screen contract that the checkout presenter drives. ApiResponseHandler sends response handling
 * to it through runnables posted to the main looper.
 */
public interface OrderView extends MvpView {

    void showLoading();

    void hideProgress();

    /**
     * OrderResponseTask passes the arguments in this order. The int slot holds points times the
     * loyalty point conversion, truncated.
     */
    void showTotals(double totalPrice,
                    double discount,
                    double total,
                    double deliveryCharge,
                    double tax,
                    int loyaltyPoints,
                    ArrayList items);

    void showLoyaltyPoints(double loyaltyPoints);

    void showPromotions(ArrayList promos);

    void showItemPrompt(String itemName, String itemPrice, double price, String storeTimings);

    void showNotice(String message);

    void showWarning(String msg);

    void showTitle(String title);

    void showCurrency(String currency);

    void dismissDialogs();

    void showError(String error);

    void showHtmlMessage(SpannedString spannedString, boolean visible);

    void showValidationErrors(ArrayList<String> validationErrors);

    void showDiscount(double loyaltyPoints, String discount);

    void showMessageDialog(String title, String message);

    void navigateToConfirmation();

    void showPrayerTime(PrayerTime prayerTime);

    void showTableName(String tableName);

    void refreshCart();

    void clearCart2();

    ActivityResultLauncher getOrderState();

}
