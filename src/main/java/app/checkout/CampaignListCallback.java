/*
 * Turns the server's campaign list into the presenter's campaign list and decides whether a
 * campaign promotion is applied automatically, offered for selection, or cleared. Each campaign is
 * first joined with its promotion from the included section. Then the number of campaigns, their
 * auto-apply and eligibility flags, the promo already held in AppSessionStore and the cart
 * quantity decide which view calls are made. The serialized list is saved as digital coupons in
 * most branches, and onError resets the four campaign fields in the session.
 */
package app.checkout;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import json.GsonHolder;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.prefs.ResponseCallback;
import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignListCallback implements ResponseCallback {
    public final CartPresenter presenter;
    public final boolean selectFirst;
    /**
     * Always true here, so every notifs check passes.
     */
    public final boolean notifs;

    public CampaignListCallback(CartPresenter presenter, boolean selectFirst) {
        this.presenter = presenter;
        this.selectFirst = selectFirst;
        this.notifs = true;
    }

    @Override
    public void onError(Object error) {
        ErrorLogger.logError(error);
        // Promo, promotion, promotion menu item and campaign-to-add are reset together, so no
        // stale selection survives a failed load.
        AppSessionStore.getInstance().setCampaignPromo(null);
        AppSessionStore.getInstance().setCampaignPromotion(null);
        AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
        AppSessionStore.getInstance().setCampaignToAdd(null);

        CartPresenter presenter = this.presenter;
        presenter.view.showPromotion(null);
        // The list is shown with position -1, the value this class uses when no campaign matches,
        // and only when selectFirst is set or the presenter still holds campaigns.
        if (notifs) if (selectFirst || presenter.campaigns.size()>0) presenter.view.showMenuItems(-1,(List) presenter.campaigns,false);
    }

    @Override
    public void onSuccess(Object response) {
        CartPresenter presenter = this.presenter;
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            // The old list is emptied before the reference is replaced, so anything still holding
            // the previous list sees it empty.
            presenter.campaigns.clear();
            presenter.campaigns = GsonHolder.getGson().fromJson(jsonObject.getJSONArray("data").toString(), new CampaignListType().getType());
            if (jsonObject.has("included")){
                //fetch included promotions,set to campaigns attributes.
                ArrayList<Promotion>promotions= GsonHolder.getGson().fromJson(jsonObject.getJSONArray("included").toString(), new PromotionListType().getType());
                HashMap<String,Promotion>map= new HashMap<>();
                for (Promotion mi:promotions){
                    // Promotions are indexed by id; if two share an id, the later one is kept.
                    map.put(mi.getId(),mi);
                }
                for (Campaign mi:presenter.campaigns){
                    // A campaign whose promotionId has no included promotion gets null, and below
                    // that counts as not auto-apply.
                    mi.setPromotion(map.get(mi.getAttributes().getPromotionId()));
                }
            }
            // Serialized once here and stored as digital coupons by the branches below, or
            // replaced by an empty string when the cart is empty.
            String list = new Gson().toJson(presenter.campaigns);
            int pos=-1;
            boolean manual=true;
            // No campaigns: the empty list is still saved, and then onError clears the session's
            // campaign state.
            if (presenter.campaigns.size()<=0) {
                AppSessionStore.getInstance().setDigitalCoupons(list);
                this.onError("");
            } else if (presenter.campaigns.size()==1){
                //only one campaign
                Promotion pc=presenter.campaigns.get(0).getPromotion();
                // A campaign counts as manual unless its promotion exists and autoApply is true; a
                // null autoApply counts as off.
                if (pc==null || pc.getAttributes().getAutoApply()==null || !pc.getAttributes().getAutoApply()){
                    // With items in the cart, the session promo is found by case-insensitive id;
                    // pos stays -1 when there is no promo or it is not in the list.
                    if (CartHelper.getCartQuantity()>0){
                        if (AppSessionStore.getInstance().getCampaignPromo()!=null)
                            for (int i = 0; i < presenter.campaigns.size(); i++) {
                                if (presenter.campaigns.get(i).getId().equalsIgnoreCase( AppSessionStore.getInstance().getCampaignPromo().getId())) {
                                    pos = i;
                                    break;
                                }
                            }
                        if (notifs) presenter.view.showMenuItems(pos,(List) presenter.campaigns,false);
                        if (AppSessionStore.getInstance().getCampaignPromo()!=null)
                            presenter.showCampaignSummary(false, AppSessionStore.getInstance().getCampaignPromo());
                        AppSessionStore.getInstance().setDigitalCoupons(list);
                        presenter.view.showPromotion(AppSessionStore.getInstance().getCampaignPromo());
                    } else {
                        // Empty cart: the digital coupons and every campaign selection are
                        // cleared.
                        AppSessionStore.getInstance().setDigitalCoupons("");
                        AppSessionStore.getInstance().setCampaignPromo(null);
                        AppSessionStore.getInstance().setCampaignPromotion(null);
                        AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                        AppSessionStore.getInstance().setCampaignToAdd(null);

                        presenter.view.showPromotion(null);
                    }
                }else {
                    // Auto-apply with nothing selected yet: an eligible campaign is preselected at
                    // position 0 when selectFirst is true, and applied directly otherwise.
                    if (AppSessionStore.getInstance().getCampaignPromo()==null) {
                        if (presenter.campaigns.get(0).getAttributes().isEligible()) {
                            if (selectFirst)
                                presenter.view.showMenuItems(0, (List) presenter.campaigns, false);
                            else
                                presenter.applyPromo(0);
                        } else {
                            if (notifs && AppSessionStore.getInstance().getCampaignPromo() == null) {
                                presenter.view.showMenuItems(-1, (List) presenter.campaigns, false);
                            }
                        }
                        AppSessionStore.getInstance().setDigitalCoupons(list);
                    }else {
                        //auto apply is on and a campaign promo is already set
                        if (CartHelper.getCartQuantity()>0) {
                            if (AppSessionStore.getInstance().getCampaignPromo() != null) {
                                for (int i = 0; i < presenter.campaigns.size(); i++) {
                                    if (presenter.campaigns.get(i).getId().equalsIgnoreCase(AppSessionStore.getInstance().getCampaignPromo().getId())) {
                                        pos = i;
                                        break;
                                    }
                                }
                            }
                            if (notifs) presenter.view.showMenuItems(pos, (List) presenter.campaigns, false);
                            if (AppSessionStore.getInstance().getCampaignPromo() != null)
                                presenter.showCampaignSummary(false, AppSessionStore.getInstance().getCampaignPromo());
                            AppSessionStore.getInstance().setDigitalCoupons(list);

                            presenter.view.showPromotion(AppSessionStore.getInstance().getCampaignPromo());

                        } else {
                            AppSessionStore.getInstance().setDigitalCoupons("");
                            AppSessionStore.getInstance().setCampaignPromo(null);
                            AppSessionStore.getInstance().setCampaignPromotion(null);
                            AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                            AppSessionStore.getInstance().setCampaignToAdd(null);

                            presenter.view.showPromotion(null);

                        }
                    }
                }
            } else {
                // Several campaigns: a promo already in the session is only located, and manual
                // stays true, so the shared branch below shows it.
                if (AppSessionStore.getInstance().getCampaignPromo()!=null){
                    for (int i = 0; i < presenter.campaigns.size(); i++) {
                        if (presenter.campaigns.get(i).getId().equalsIgnoreCase(AppSessionStore.getInstance().getCampaignPromo().getId())) {
                            pos = i;
                            break;
                        }
                    }
                }else{
                    // Counts the eligible auto-apply campaigns, and pos ends at the last one
                    // found. For [A auto and eligible, B manual, C auto but not eligible], counter
                    // is 1 and pos is 0, so A is applied, or preselected when selectFirst is set.
                    int counter=0;
                    List<Campaign> autoAppiable = new ArrayList<>();
                    for (int i = 0; i < presenter.campaigns.size(); i++) {
                        Promotion pc=presenter.campaigns.get(i).getPromotion();
                        if (pc!=null && pc.getAttributes().getAutoApply()!=null && pc.getAttributes().getAutoApply() && presenter.campaigns.get(i).getAttributes().isEligible()) {
                            autoAppiable.add(presenter.campaigns.get(i));
                            counter++;
                            manual = false;
                            pos = i;
                        }
                    }
                    if (counter==1){
                        //only one campaign with auto apply set to on is eligible.
                        if (selectFirst) presenter.view.showMenuItems(pos, (List) presenter.campaigns, false);
                        else presenter.applyPromo(pos);
                    }else if (counter>1){
                        //more than one campaign with auto apply set to on is eligible so just show them as selectables
                        presenter.view.showMenuItems(-1, (List) presenter.campaigns, false);
                    }
                }
                // Reached when a promo was already set or no eligible auto-apply campaign exists.
                // Unlike the single-campaign case, an empty cart here leaves the digital coupons
                // as they were.
                if (manual){
                    if (CartHelper.getCartQuantity()>0) {
                        if (notifs) {
                            if (selectFirst || presenter.campaigns.size()>0)presenter.view.showMenuItems(pos, (List) presenter.campaigns, false);
                        }
                        if ( AppSessionStore.getInstance().getCampaignPromo()!=null)   presenter.showCampaignSummary(false, AppSessionStore.getInstance().getCampaignPromo());
                        AppSessionStore.getInstance().setDigitalCoupons(list);
                        presenter.view.showPromotion(AppSessionStore.getInstance().getCampaignPromo());

                    }else {
                        AppSessionStore.getInstance().setCampaignPromo(null);
                        AppSessionStore.getInstance().setCampaignPromotion(null);
                        AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
                        AppSessionStore.getInstance().setCampaignToAdd(null);

                        presenter.view.showPromotion(null);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.onError("");
        }
        // Runs after every branch above, including after a JSONException has been handled.
        presenter.view.showCartEmpty();
    }
}
