/*
 * Routes the results of checkout requests back into a CheckoutPresenter, and the constructor's
 * integer kind picks how each success or error is handled. Successes are parsed with org.json and
 * Gson into a card list, loyalty data, a prayer time or an item prompt. The results are then
 * stored in the session stores or passed to the presenter's view, while kind 3 submits the order
 * again through the presenter. Errors are reported, or turned into a translated payment message on
 * the view. The presenter's view, orderId, menuItems and related fields are read directly, so they
 * must be set before a response arrives.
 */
package app.checkout2;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.List;

import app.cart.AppSessionStore;
import app.cart.MessageSeverity;
import app.cart.SessionStore;
import logging.ErrorLogger;
import json.GsonHolder;
import app.logging.Logger2;
import app.prefs.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind never changes after construction. In onSuccess, any value other than 0 to 4 is treated as a
 * prayer-time response.
 */
public final class PaymentResultHandler implements ResponseCallback {
    public final int kind;
    public final CheckoutPresenter owner;

    public PaymentResultHandler(CheckoutPresenter owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onError(Object th) {
        switch (this.kind) {
            case 4:
                if (th instanceof JSONObject) {
                    try {
                        JSONObject res = (JSONObject) th;
                        Logger2.log(MessageSeverity.ERROR, res.toString());

                        // error may be one object or an array, and for an array only the first
                        // element's detail is shown. If error is neither, the translated default
                        // message stays.
                        Object abj =  res.get("error");
                        String  errorMsg = AppSessionStore.getInstance().translate("sorry_error_payment");
                        if (abj instanceof JSONObject) {
                            errorMsg = ((JSONObject) abj).getString("detail");
                        }else if (abj instanceof JSONArray) {
                            errorMsg = ((JSONArray) abj).getJSONObject(0).getString("detail");
                        }

                        owner.view.showError(errorMsg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        owner.view.showError(AppSessionStore.getInstance().translate("sorry_error_payment"));
                    }
                }else {
                    owner.view.showError(AppSessionStore.getInstance().translate("sorry_error_payment"));
                }
                break;
            case 2:
                ErrorLogger.report(th);
                break;
            case 1:
                ErrorLogger.report(th);
                // Kind 1 refreshes the session and shows the title again even after a failure, the
                // same as its success path.
                AppSessionStore.getInstance().refresh();
                CheckoutPresenter checkoutPresenter = owner;
                checkoutPresenter.view.showTitle(checkoutPresenter.orderId);
                break;
        }
    }

    @Override
    public final void onSuccess(Object success) {
        String optionValue;
        switch (this.kind) {
            case 4:
                if (success instanceof JSONObject) {
                    try {
                        JSONObject response = (JSONObject) success;
                        JSONObject data;
                        // If data or option_value is missing, nothing is shown and the response is
                        // ignored without an error.
                        if (response.has("data")){
                            data = response.getJSONObject("data");

                            if (data.has("option_value")) {
                                optionValue = data.getString("option_value");

                                // The menu items are serialized to JSON again for the prompt and
                                // sent with the subtotal before discount.
                                owner.view.showItemPrompt(owner.orderId,GsonHolder.getGson().toJson(owner.menuItems),owner.subtotalWithoutDiscount , optionValue);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        owner.view.showError(AppSessionStore.getInstance().translate("sorry_error_payment"));
                    }
                }
                break;
            case 3:
                // The order is submitted again with the current order store and the points chosen
                // for redemption.
                this.owner.submitOrder(false, AppSessionStore.getInstance().getOrderStore(), null, owner.pointsToRedeem, false);
                break;
            case 2:
                try {
                    JSONObject jResponse = new JSONObject(success.toString());
                    JSONObject jData = jResponse.getJSONObject("data");
                    // The result is discarded, but the call throws when attributes is absent, so
                    // loyalty data without attributes is never stored.
                    jData.getJSONObject("attributes");

                    Loyalty loyalty = GsonHolder.getGson().fromJson(jData.toString(), Loyalty.class);
                    SessionStore.getInstance().setLoyalty(loyalty);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // onError with kind 2 reports the parse exception. setupViews below still runs
                    // whether or not parsing worked.
                    onError(e);
                }
                owner.view.setupViews();
                break;
            case 1:
                AppSessionStore.getInstance().refresh();
                CheckoutPresenter checkoutPresenter = owner;
                checkoutPresenter.view.showTitle(checkoutPresenter.orderId);
                break;
            case 0:
                try {
                    JSONObject response = new JSONObject(success.toString());

                    // A missing or non-array data field throws, and the previously stored cards
                    // stay as they were.
                    JSONArray peldaLioCards =  response.getJSONArray("data");

                    List<CustomerCard> peldaLioCardsList = GsonHolder.getGson().fromJson(peldaLioCards.toString(),
                            new CustomerCardListType().getType());

                    // The parsed list is serialized again with a new Gson instance and kept in the
                    // session store as a JSON string.
                    AppSessionStore.getInstance().setCustomerCards(new Gson().toJson(peldaLioCardsList));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // The whole response text is parsed as a PrayerTime. On failure, onError for
                    // such a kind does nothing beyond the printed stack trace.
                    PrayerTime time = GsonHolder.getGson().fromJson(success.toString(), PrayerTime.class);
                    owner.view.showPrayerTime(time);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
                break;
        }
    }
}
