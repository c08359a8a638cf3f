package app.checkout2;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.AppSessionStore;
import app.prefs.ResponseCallback;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks that the fetched store can still take the current order type before it submits. The table
 * id is passed only when hasTable is set.
 */
public final class StoreFetchCallback implements ResponseCallback {
    public final CheckoutPresenter presenter;
    public final boolean hasTable;
    public final String tableId;

    public StoreFetchCallback(CheckoutPresenter presenter, boolean hasTable, String tableId) {
        this.presenter = presenter;
        this.hasTable = hasTable;
        this.tableId = tableId;
    }

    @Override
    public final void onError(Object obj) {
        ErrorLogger.logError(obj);
        this.presenter.view.showError(ErrorMessages.format("", obj, AppSessionStore.getInstance().translate("store_is_closed")));
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            Store orderStore = Store.parseStore(((JSONObject) obj).getJSONObject("data"));

            // Delivery orders need open delivery; every other order type needs open pickup.
            if (((AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && orderStore.getAttributes().getOpenDeliver()) || (AppSessionStore.getInstance().getOrderType() != OrderType.DELIVERY && orderStore.getAttributes().getOpenPickup()))) {
                if (AppSessionStore.getInstance().getOrderType() != OrderType.DELIVERY || orderStore.getAttributes().getDeliveryEnabled().intValue() != 0) {
                    // For any non-delivery type, including dine-in and elvetro, the store's
                    // pickup flag decides.
                    if (AppSessionStore.getInstance().getOrderType() != OrderType.DELIVERY && orderStore.getAttributes().getPickupEnabled() == 0) {
                        this.presenter.view.showError(AppSessionStore.getInstance().translateWithDefault("location_pickup_disabled", "Your selected branch is no longer accepting orders. Please select another branch."));
                        return;
                    }
                    CheckoutPresenter presenter = this.presenter;
                    // pointsToRedeem is read from the presenter when the submit happens.
                    presenter.submitOrder(true, AppSessionStore.getInstance().getOrderStore(), this.hasTable ? this.tableId : null, presenter.pointsToRedeem, false);
                    return;
                }
                this.presenter.view.showError(AppSessionStore.getInstance().translate("we_do_not_deliver_to_your_area"));
                return;
            }
            this.presenter.view.showError(AppSessionStore.getInstance().translate("store_is_closed"));
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body goes down the same path as a network error, with store_is_closed as
            // the fallback text.
            onError(e);
        }
    }
}
