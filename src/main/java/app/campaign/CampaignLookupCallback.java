/*
 * Handles the reply to a coupon lookup. It parses the JSON body, stores the campaigns on the
 * presenter, attaches promotions from the included section, and then shows the campaign whose id
 * matches the coupon, or an error. Parse failures go to onError. campaigns is assigned before any
 * check, so the presenter keeps even a result with no match, and loadCampaign searches that list
 * first next time.
 */
package app.campaign;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;

import common.Utils;
import json.GsonHolder;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;
import app.cart.AppSessionStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignLookupCallback implements ResponseCallback {
    public final CampaignPresenter presenter;
    public final String couponCode;

    public CampaignLookupCallback(CampaignPresenter presenter, String couponCode) {
        this.presenter = presenter;
        this.couponCode = couponCode;
    }

    @Override public final void onSuccess(Object data) {
        // parse response
        CampaignPresenter p = presenter;
        String code = couponCode;

        try {
            JSONObject campaignObj = new JSONObject(data.toString());
            // A body without a data array throws JSONException, which the catch below turns into
            // onError.
            JSONArray campaignArray = campaignObj.getJSONArray("data");

            p.campaigns = GsonHolder.gson().fromJson(
                    campaignArray.toString(),
                    new CampaignListToken().getType()
            );

            // An empty data array stops here with the coupon error, before promotions are linked
            // or the coupon is matched.
            if(p.campaigns.isEmpty()) {
                p.view.showError(AppSessionStore.getInstance().translateWithDefault("coupon_default_error", "Invalid coupon"));
                return;
            }
            if(campaignObj.has("included")) {
                JSONArray promotionsArr = campaignObj.getJSONArray("included");

                ArrayList<Promotion> promos = GsonHolder.gson().fromJson(
                        promotionsArr.toString(),
                        new PromotionListToken().getType()
                );

                // Indexes promotions by id so each campaign finds its promotion in one lookup.
                // With duplicate ids the later promotion wins, and a campaign whose promotionId is
                // absent from the map is given null.
                HashMap<String, Promotion> promoMap = new HashMap<>();
                for(Promotion pr : promos) {
                    promoMap.put(pr.getId(), pr);
                }

                for(Campaign c : p.campaigns) {
                    Promotion promo = promoMap.get(c.getAttributes().getPromotionId());
                    c.setPromotion(promo);
                }
            }
            boolean isCouponFound = false;
            for(Campaign c : p.campaigns) {
                // Matches ignoring case and stops at the first hit, so coupon abc shows a campaign
                // with id ABC.
                if(c.getId().equalsIgnoreCase(code)) {
                    isCouponFound = true;
                    p.view.showCampaign(c);
                    break;
                }
            }

            if(!isCouponFound) {
                p.view.showError(AppSessionStore.getInstance().translateWithDefault("coupon_default_error", "Invalid coupon"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Passes an empty string, so onError logs and formats that string rather than the
            // exception.
            onError("");
        }
    }

    @Override public final void onError(Object e) {
        ErrorLogger.logError(e);
        String message = Utils.formatError(AppSessionStore.getInstance().translate("an_error_occurred"), e, null);
        presenter.view.showError(message);
    }
}
