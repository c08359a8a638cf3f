package presenters;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;
import app.cart.AppSessionStore;
import app.cart.coupon.CouponCartPresenter;
import app.errors.ErrorMessages;
import app.prefs.ResponseCallback;
import json.GsonHolder;

/**
 * The digital coupons list: the campaigns of the response ("data"), each with its promotion from
 * "included", go to the presenter's items and the view.
 */
public final class CampaignsCallback implements ResponseCallback {
    public final CouponCartPresenter presenter;
    public final int kind;

    public CampaignsCallback(CouponCartPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject response = new JSONObject(data.toString());
            ArrayList<Campaign> campaigns = GsonHolder.gson().fromJson(response.getJSONArray("data").toString(), new TypeToken<ArrayList<Campaign>>() { }.getType());
            if (response.has("included")) {
                ArrayList<Promotion> promotions = GsonHolder.gson().fromJson(response.getJSONArray("included").toString(), new TypeToken<ArrayList<Promotion>>() { }.getType());
                HashMap<String, Promotion> byId = new HashMap<>();
                for (Promotion promotion : promotions) {
                    byId.put(promotion.getId(), promotion);
                }
                for (Campaign campaign : campaigns) {
                    campaign.setPromotion(byId.get(campaign.getAttributes().getPromotionId()));
                }
            }
            presenter.items.clear();
            presenter.items.addAll(campaigns);
            presenter.view.showCampaigns(campaigns);
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"), false);
        }
    }

    @Override
    public void onError(Object error) {
        presenter.view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("an_error_occurred"), error, AppSessionStore.getInstance().translate("an_error_occurred")), false);
    }
}
