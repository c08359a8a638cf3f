/*
 * Handles the server reply to applying a campaign promotion for the upsell presenter. On success
 * it records the campaign and its promotion in the shared AppSessionStore and clears any earlier
 * promotion menu item and pending campaign. It then scans the returned items for promotion entries
 * and stores the last one found, rebuilt from campaign data, as the session's promotion menu item,
 * and tells the view the promotion applied. An error reply, a JSON failure or any later exception
 * reports the promotion as not applied.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.upsell.UpsellPresenter;

import java.util.List;

import app.cart.AppSessionStore;

import app.prefs.ResponseCallback;

import common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import json.GsonHolder;

public final class PromotionCallback
implements ResponseCallback {
    public final UpsellPresenter upsell;
    public final Campaign campaign;

    public PromotionCallback(UpsellPresenter upsellPresenter, Campaign campaign) {
        this.upsell = upsellPresenter;
        this.campaign = campaign;
    }

    @Override
    public final void onError(Object object) {
        UpsellPresenter presenter = this.upsell;
        presenter.view.setPromotionApplied(false);
        // The error text is the translated generic message formatted with the error object.
        presenter.view.showError(Utils.formatMessage(AppSessionStore.getInstance().translate("an_error_occurred"), object, null));
    }

    @Override
    public final void onSuccess(Object object) {
        UpsellPresenter presenter = this.upsell;
        Campaign campaign = this.campaign;
        JSONObject response;
        try {
            // Session state is written before the reply is parsed, so it stays set even if parsing
            // fails below.
            AppSessionStore.getInstance().setCampaignPromo(campaign);
            AppSessionStore.getInstance().setCampaignPromotion(campaign.getPromotion());
            // Clearing here means a promotion item from an earlier campaign never survives when
            // this reply contains none.
            AppSessionStore.getInstance().setCampaignPromotionMenuItem(null);
            AppSessionStore.getInstance().setCampaignToAdd(null);
            OrderData orderData = OrderData.parse(new JSONObject(object.toString()));
            if (orderData.getTotal() < 0.0) {
                orderData.setTotal(0.0);
            }
            response = new JSONObject(object.toString());
            // With an empty cart the method returns here, and the view's promotion state is left
            // unchanged.
            if (AppSessionStore.getInstance().getCartQuantity() <= 0) return;
        } catch (JSONException e) {
            presenter.view.setPromotionApplied(false);
            UpsellPresenter.handleError(presenter, e);
            return;
        }
        try {
            // A null items field is passed to Gson as an empty string.
            String itemsJson = response.isNull("items") ? "" : response.optString("items");
            List list = (List) GsonHolder.getGson().fromJson(itemsJson, new MenuItemListTypeToken().getType());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // When several promotion items are present, each one overwrites the previous, so
                // the session keeps the last.
                if (((MenuItem) list.get(i)).getIsPromotion()) {
                    MenuItem menuItem = (MenuItem) list.get(i);
                    // A fresh attributes object replaces the server's, so only the image, name,
                    // price and description come from the campaign, and every other attribute
                    // keeps its default.
                    MenuItemAttributes attributes = new MenuItemAttributes();
                    attributes.setImage(campaign.getAttributes().getImageUri());
                    attributes.setName(campaign.getPromotion().getAttributes().getItemName());
                    attributes.setPrice(campaign.getPromotion().getAttributes().getItemPrice());
                    // The description falls back to the promotion's name when the campaign
                    // description is null or empty.
                    if (campaign.getAttributes().getDescription() != null) {
                        if (!campaign.getAttributes().getDescription().isEmpty()) {
                            attributes.setDescription(campaign.getAttributes().getDescription());
                        } else {
                            attributes.setDescription(campaign.getPromotion().getAttributes().getName());
                        }
                    } else {
                        attributes.setDescription(campaign.getPromotion().getAttributes().getName());
                    }
                    menuItem.setAttributes(attributes);
                    AppSessionStore.getInstance().setCampaignPromotionMenuItem(menuItem);
                }
            }
            // This is reached even when no promotion item was found, so the view can report
            // success with no promotion item stored.
            presenter.view.setPromotionApplied(true);
        } catch (Exception e) {
            presenter.view.setPromotionApplied(false);
            UpsellPresenter.handleError(presenter, e);
        }
    }
}
