/*
 * Defines what a loyalty screen must offer its presenter: feedback messages and progress,
 * redemption and tier results, the points history in a chosen sort order, and updates to the
 * loyalty record.
 */
package app.loyalty;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import ui.MvpView;

public interface LoyaltyPresenterView extends MvpView {


    void showMessage(String message);

    void hideProgress();

    void showErrorMessage(String message);

    void showRedemption(LoyaltyPointsPosRedemption redemption);

    void showTierDetails(Tier tier, int value1, int value2, int value3);

    void showPointsHistory(ArrayList transactions, boolean isAscending);

    void onLoyaltyUpdated(Loyalty loyalty, String str);
}
