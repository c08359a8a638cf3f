/*
 * Handles a campaigns response by parsing the body's "data" array into Campaign objects with Gson.
 * Any "included" array is parsed into Promotion objects, which are joined to campaigns by
 * promotion id. The list is then scanned for the id given at construction, and the first match,
 * compared without regard to case, goes to the presenter's view through showCampaign. If no
 * campaign matches, nothing is shown. Malformed JSON is printed and logged rather than rethrown,
 * and transport errors go straight to the error logger.
 */
package app.main.menu;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;


import json.GsonHolder;
import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignDetailCallback implements app.prefs.ResponseCallback {
    public final OrdersPresenter presenter;
    public final String campaignId;

    public CampaignDetailCallback(OrdersPresenter presenter, String campaignId) {
        this.presenter = presenter;
        this.campaignId = campaignId;
    }

    @Override
    public final void onSuccess(Object response) {
        try {
            JSONObject jSONObject = new JSONObject(response.toString());
            // getJSONArray throws JSONException when "data" is missing, so the catch below also
            // covers a body without data.
            ArrayList arrayList = (ArrayList) GsonHolder.getGson().fromJson(jSONObject.getJSONArray("data").toString(), new CampaignListType().getType());
            // Without an "included" array the campaigns keep no promotion.
            if (jSONObject.has("included")) {
                ArrayList arrayList2 = (ArrayList) GsonHolder.getGson().fromJson(jSONObject.getJSONArray("included").toString(), new PromotionListType().getType());
                HashMap map = new HashMap();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    Promotion promotion = (Promotion) it.next();
                    map.put(promotion.getId(), promotion);
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Campaign campaign = (Campaign) it2.next();
                    // A campaign whose promotion id is not among the included promotions gets null
                    // from the map.
                    campaign.setPromotion((Promotion) map.get(campaign.getAttributes().getPromotionId()));
                }
            }
            Iterator it3 = arrayList.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Campaign campaign2 = (Campaign) it3.next();
                if (campaign2.getId().equalsIgnoreCase(this.campaignId)) {
                    this.presenter.view.showCampaign(campaign2);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorLogger.logError("");
        }
    }

    @Override
    public final void onError(Object error) {
        ErrorLogger.logError(error);
    }
}
