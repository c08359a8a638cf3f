/*
 * View contract for the coupon screen: it receives campaign lists, error messages with a feedback
 * flag, and promotion-applied notices.
 */
package app.cart.coupon;

import com.ixravel.solosdk.api.models.objects.Campaign;

import ui.MvpView;

import java.util.ArrayList;

public interface CampaignView extends MvpView {
    public void showCampaigns(ArrayList<Campaign> campaigns);

    public void showError(String message, boolean isFeedback);

    public void onPromotionApplied();
}
