/*
 * Handles responses to the coupon screen's campaign requests, chosen by type. Type 0 turns a JSON
 * response into the presenter's campaign list, and any other type finishes claiming the
 * presenter's selected campaign. Both branches read and update state held on the
 * CouponCartPresenter (its items, its selected campaign and its view), so the campaign must be set
 * before a claim response arrives. A successful claim writes the promotion into AppSessionStore.
 * JSON failures fall through to onError.
 */
package app.cart.coupon;

import analytics.AnalyticsHolder;

import app.api2.ApiClient;
import app.cart.AppSessionStore;
import app.prefs.ResponseCallback;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;

import app.errors.ErrorMessages;

import app.checkout.ResponseDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import json.GsonHolder;

import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class PromotionCallback implements ResponseCallback {

    // 0: loading the campaign list, otherwise: claiming the selected campaign's promotion
    public final int type;

    /**
     * Shared with the presenter: this callback replaces its items list and reads its selected
     * campaign.
     */
    public final CouponCartPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        CouponCartPresenter couponCartPresenter = this.presenter;
        switch (this.type) {
            case 0:
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // Empties the previous list object before the field is pointed at the newly
                    // parsed list.
                    couponCartPresenter.items.clear();
                    // Campaigns come from the "data" array, and CampaignListType supplies the
                    // generic list type that Gson needs.
                    couponCartPresenter.items = (ArrayList) GsonHolder.getGson().fromJson(object.getJSONArray("data").toString(), new CampaignListType().getType());
                    // Without an "included" array no promotions are attached and no filtering
                    // happens, so every parsed campaign is shown.
                    if (object.has("included")) {
                        ArrayList promotions = (ArrayList) GsonHolder.getGson().fromJson(object.getJSONArray("included").toString(), new PromotionListType().getType());
                        HashMap promotionsById = new HashMap();
                        Iterator promotionIterator = promotions.iterator();
                        while (promotionIterator.hasNext()) {
                            Promotion promotion = (Promotion) promotionIterator.next();
                            // Promotions are indexed by id, so each campaign's promotionId is
                            // resolved with one lookup. An unknown id sets a null promotion, and
                            // the filter below then drops that campaign.
                            promotionsById.put(promotion.getId(), promotion);
                        }
                        Iterator campaignIterator = couponCartPresenter.items.iterator();
                        while (campaignIterator.hasNext()) {
                            Campaign campaign = (Campaign) campaignIterator.next();
                            campaign.setPromotion((Promotion) promotionsById.get(campaign.getAttributes().getPromotionId()));
                        }
                        // Delivery promotions are only offered for delivery orders
                        ArrayList availableCampaigns = new ArrayList();
                        // If checking a campaign throws, the campaigns collected up to that point
                        // still replace the list.
                        try {
                            Iterator filterIterator = couponCartPresenter.items.iterator();
                            while (filterIterator.hasNext()) {
                                Campaign campaign = (Campaign) filterIterator.next();
                                // Campaigns with no promotion, or no promotion attributes, are
                                // left out.
                                if (!(campaign.getPromotion() == null || campaign.getPromotion().getAttributes() == null)) {
                                    if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                                        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                                            availableCampaigns.add(campaign);
                                        }
                                    } else {
                                        availableCampaigns.add(campaign);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        couponCartPresenter.items.clear();
                        couponCartPresenter.items.addAll(availableCampaigns);
                    }
                    couponCartPresenter.view.showCampaigns(couponCartPresenter.items);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reported with an empty payload; for type 0 onError only logs it, so the view
                    // is not told.
                    onError("");
                }
                return;
            default:
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // A non-null "error" field means the server refused the claim: its text is
                    // shown and nothing is stored.
                    if (object.has("error") && !object.isNull("error")) {
                        couponCartPresenter.view.showError(object.getString("error"), false);
                        return;
                    }
                    Promotion promotion = couponCartPresenter.campaign.getPromotion();
                    CampaignView campaignView = couponCartPresenter.view;
                    // Item promotions are not applied here. The promoted item's allergens are
                    // fetched first, and ResponseDispatcher type 4 continues from that response.
                    if (promotion != null && couponCartPresenter.campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                        Promotion itemPromotion = couponCartPresenter.campaign.getPromotion();
                        if (itemPromotion != null) {
                            ApiClient.getAllergenClient().getAllergens(itemPromotion.getAttributes().getItemId(), new ResponseDispatcher(couponCartPresenter, itemPromotion, 4));
                            return;
                        }
                        campaignView.showError(AppSessionStore.getInstance().translateWithDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), false);
                        return;
                    }
                    // Applying the campaign stores it and its promotion in the session and clears
                    // any coupon menu item and coupon code, so the campaign replaces a manually
                    // entered coupon.
                    AnalyticsHolder.logEvent("apply_promo");
                    AppSessionStore.getInstance().setCampaignPromo(couponCartPresenter.campaign);
                    AppSessionStore.getInstance().setCampaignPromotion(couponCartPresenter.campaign.getPromotion());
                    AppSessionStore.getInstance().setCouponMenuItem(null);
                    AppSessionStore.getInstance().setCouponCode(null);
                    campaignView.onPromotionApplied();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError("");
                }
                return;
        }
    }

    @Override
    public final void onError(Object response) {
        // Campaign-list failures are only logged. Claim failures are also shown as the
        // not-eligible message combined with the error detail.
        switch (this.type) {
            case 0:
                ErrorLogger.log(response);
                return;
            default:
                ErrorLogger.log(response);
                this.presenter.view.showError(ErrorMessages.withErrorDetail(AppSessionStore.getInstance().translateWithDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), response, null), false);
                return;
        }
    }

    public PromotionCallback(CouponCartPresenter couponCartPresenter, int type) {
        this.type = type;
        this.presenter = couponCartPresenter;
    }
}
