package app.checkout;

import app.prefs.ResponseCallback;

/**
 * The reply to CartPresenter.placeOrder, which posts the cart for its digital coupons (campaigns
 * with their promotions, each marked eligible or not): CampaignListCallback lists them, selectFirst
 * picking between showing an auto-apply campaign selected and applying it.
 */
public final class OrderCallback implements ResponseCallback {
    public final CampaignListCallback campaigns;

    public OrderCallback(CartPresenter presenter, boolean selectFirst) {
        this.campaigns = new CampaignListCallback(presenter, selectFirst);
    }

    @Override
    public void onSuccess(Object data) {
        campaigns.onSuccess(data);
    }

    @Override
    public void onError(Object error) {
        campaigns.onError(error);
    }
}
