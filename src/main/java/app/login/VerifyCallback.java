/*
 * One response handler shared by five request kinds, chosen by callbackType: 0 stores consumer
 * data, 1 loyalty, 2 integration, 3 hides loading, and any other value handles the customer
 * verification reply. The default success path saves the customer and requests orders and loyalty,
 * whose replies return here as types 0 and 1. It then notifies the presenter, copies a pending
 * delivery address to the account, registers the login with a device id and fetches favourites.
 * Only types 3 and default show errors on the view.
 */
package app.login;

import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.callbacks.FavoritesPageCallback;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.prefs.ResponseCallback;
import app.support.SdkHelper;

import analytics.AnalyticsHolder;

import translation.Translations;

import java.util.UUID;

import logging.ErrorLogger;

import util.Checks;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConfig;

import json.GsonHolder;

public final class VerifyCallback implements ResponseCallback {

    /**
     * Drives the switch in both onError and onSuccess; values 0 to 3 have their own cases, and any
     * other value takes the default.
     */
    public final int callbackType;

    public final SignUpPresenter presenter;

    public VerifyCallback(SignUpPresenter signUpPresenter, int n) {
        this.callbackType = n;
        this.presenter = signUpPresenter;
    }

    public void onError(Object obj) {
        int callbackType = this.callbackType;
        SignUpPresenter presenter = this.presenter;
        switch (callbackType) {
            case 0: {
                // Type 0 still sends the consumer profile and the login event on error, so both
                // fire whether or not the orders request succeeds.
                ErrorLogger.log(obj);
                SdkHelper.sendConsumerProfile();
                SdkHelper.trackEvent("login");
                return;
            }
            case 1:
                ErrorLogger.log(obj);
                return;
            case 2:
                // Type 2 logs the error's string form rather than the object.
                ErrorLogger.log(obj.toString());
                return;
            case 3:
                ErrorLogger.log(obj);
                // A JSON error body is merged into the send-code message; otherwise only the
                // translated text is shown.
                if (obj instanceof JSONObject) {
                    presenter.view.showSendCodeError(Checks.formatWithCause(AppSessionStore.getInstance().translate("send_verification_code_error"), obj, null));
                } else {
                    presenter.view.showSendCodeError(AppSessionStore.getInstance().translate("send_verification_code_error"));
                }
                return;
            default:
                ErrorLogger.log(obj);
                // Unlike type 3, the default branch always formats with the error object, whatever
                // its type.
                presenter.view.showError(Checks.formatWithCause(AppSessionStore.getInstance().translate("verifying_number_error"), obj, null));
                return;
        }
    }

    public void onSuccess(Object obj) {
        int callbackType = this.callbackType;
        SignUpPresenter presenter = this.presenter;
        switch (callbackType) {
            case 0:
                // Type 0 stores the raw reply text as consumer data only when it is a JSONObject;
                // any other value is ignored.
                if (obj instanceof JSONObject) {
                    try {
                        AppSessionStore.getInstance().setConsumerData(obj.toString());
                        SdkHelper.sendConsumerProfile();
                        SdkHelper.trackEvent("login");
                    } catch (Exception e) {
                        // The profile and the login event are sent even if storing the data fails.
                        e.printStackTrace();
                        SdkHelper.sendConsumerProfile();
                        SdkHelper.trackEvent("login");
                    }
                }
                return;
            case 1:
                try {
                    // Parsing goes through toString, so a JSON string works as well as a
                    // JSONObject. A missing data key throws JSONException, which goes to onError
                    // with type 1, and that only logs it.
                    JSONObject data = new JSONObject(obj.toString()).getJSONObject("data");
                    Loyalty loyalty = (Loyalty) GsonHolder.getGson().fromJson(data.toString(), Loyalty.class);
                    SessionStore.getInstance().setLoyalty(loyalty);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
                return;
            case 2:
                try {
                    JSONObject object = new JSONObject(obj.toString());
                    // A missing or null data field leaves the stored integration unchanged.
                    if (object.has("data") && !object.isNull("data")) {
                        Integration integration = (Integration) GsonHolder.getGson()
                                .fromJson(object.getJSONObject("data").toString(), Integration.class);
                        AppSessionStore.getInstance().setIntegration(integration);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                // Type 3 success only hides the loading indicator.
                presenter.view.hideLoading();
                return;
            default:
                if (obj instanceof JSONObject) {
                    try {
                        // The reply must be a JSONObject with a data object. The customer is saved
                        // before any later line reads its id from SessionStore.
                        JSONObject d = ((JSONObject) obj).getJSONObject("data");
                        Customer customer = (Customer) GsonHolder.getGson().fromJson(d.toString(), Customer.class);
                        SessionStore.getInstance().setCustomer(customer);
                        presenter.getClass();
                        // Consumer data is cleared here; the type 0 orders reply sets it again
                        // when it arrives.
                        AppSessionStore.getInstance().setConsumerData(null);
                        ApiClient client = ApiClient.getAddressClient();

                        String id = SessionStore.getInstance().getCustomer().getId();

                        // The orders reply is handled by the type 0 branch.
                        client.enqueue(((CustomerApi) client.service).getCustomerOrders(ApiConfig.instance.headers(), id, "desc", 1), new VerifyCallback(presenter, 0));
                        // The loyalty reply is handled by the type 1 branch.
                        ApiClient.getAddressClient().fetchById(SessionStore.getInstance().getCustomer().getId(), new VerifyCallback(presenter, 1));

                        SignUpPresenter.onCustomerReady(presenter);
                        // A pending address is copied to the account only for delivery orders that
                        // have a saved address.
                        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && AppSessionStore.getInstance().getOrderDeliveryAddress() != null) {
                            String orderDeliveryInstructions = AppSessionStore.getInstance().getOrderDeliveryInstructions();
                            String orderDeliveryLabel = AppSessionStore.getInstance().preferences.getString("OrderDeliveryLabel", null);
                            String orderDeliveryAddress = AppSessionStore.getInstance().getOrderDeliveryAddress();
                            // Double.valueOf throws NullPointerException for a missing coordinate
                            // and NumberFormatException for bad text. Neither is a JSONException,
                            // so the catch below does not take them.
                            Double latitude = Double.valueOf(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null));
                            Double longitude = Double.valueOf(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLongitude", null));
                            String orderDeliveryTelephone = AppSessionStore.getInstance().preferences.getString("OrderDeliveryTelephone", null);
                            String str4 = "";
                            // Address fields with no stored value are sent as empty strings.
                            CreateCustomerAddressBody createCustomerAddressBody = new CreateCustomerAddressBody(str4, orderDeliveryLabel, str4, str4, str4, str4, str4, orderDeliveryAddress, latitude, longitude, orderDeliveryTelephone, orderDeliveryInstructions, str4);
                            ApiClient.getAddressClient().createAddress(createCustomerAddressBody, customer.getId(), new SdkHelper(0));
                        }
                        String uniqueId = SessionStore.getInstance().getUniqueId();
                        // The device id is created once: an empty stored id is replaced by a
                        // random UUID and saved, so later logins reuse it.
                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            SessionStore.getInstance().setUniqueId(uniqueId);
                        }
                        // Registers the login with the stored Firebase value, the device id, the
                        // customer's mobile and the customer id.
                        ApiClient.getCustomerClient().sendLoginRequest(SessionStore.getInstance().getFirebase(), uniqueId, customer.getAttributes().getMobile(), customer.getId(), new SdkHelper(1));
                        // The reply to this fetch, sent with the customer id and "1", goes to
                        // FavoritesPageCallback.
                        ApiClient.getAddressClient().fetchByPair(SessionStore.getInstance().getCustomer().getId(), String.valueOf(1), new FavoritesPageCallback(presenter, 1, 2));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply whose data is missing or not an object shows the same
                        // verification error as a non-JSON reply.
                        Translations.showToast("verifying_number_error", presenter.view);
                    }
                } else {
                    Translations.showToast("verifying_number_error", presenter.view);
                }
                return;
        }

    }

}
