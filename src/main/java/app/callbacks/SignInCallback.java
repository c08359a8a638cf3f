/*
 * Handles replies to the requests made during and after sign-in on a LoginPresenter, with
 * callbackType choosing one of seven cases. Type 4 does the most: it stores the signed-in customer
 * and then fans out follow-up requests. These include a SignInCallback of type 5 for the
 * customer's orders and one of type 6 for loyalty, plus gateway loading, saving a pending delivery
 * address, a login request carrying the device token, and a first page fetch. Type 0 stores
 * integration data, types 1 and 2 log replies, type 2 also updates the device language, and type 3
 * confirms a password reset. Most failures are only logged, while types 3 and 4 also show a
 * translated error.
 */
package app.callbacks;

import analytics.AnalyticsHolder;
import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import config.ApiConfig;
import logging.ErrorLogger;
import json.GsonHolder;
import app.prefs.ResponseCallback;
import app.relay.RelayCallback;
import app.support.SdkHelper;
import kotlin.jvm.internal.Intrinsics;
import app.errors.ErrorMessages;

import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every case shares the same presenter; callbackType alone decides the handling.
 */
public final class SignInCallback implements ResponseCallback {
    public final int callbackType;
    public final LoginPresenter presenter;

    @Override
    public final void onError(final Object o) {
        switch (this.callbackType) {
            case 0:
                // Type 0 logs only the error's text form.
                ErrorLogger.logError(o.toString());
                return;
            case 1:
                ErrorLogger.logError(o);
                return;
            case 2:
                ErrorLogger.logError(o);
                return;
            case 3:
                ErrorLogger.logError(o);
                // Type 3 is the password reset request, so its error is shown to the user.
                this.presenter.view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("an_error_occurred"), o, null));
                return;
            case 4:
                ErrorLogger.logError(o);
                if (o instanceof JSONObject) {
                    this.presenter.view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("sign_in_error"), o, null));
                    return;
                } else {
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("sign_in_error"));
                    return;
                }
            case 5: {
                // Even when type 5 fails, the consumer profile is sent and the login event is
                // tracked, exactly as on success, so login tracking never waits on this request.
                ErrorLogger.logError(o);
                SdkHelper.sendConsumerProfile();
                SdkHelper.trackEvent("login");
                return;
            }
            default:
                // The default case, reached by the type 6 loyalty request from type 4, only logs.
                ErrorLogger.logError(o);
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (this.callbackType) {
            case 0:
                try {
                    // Type 0 parses the reply's text, so it accepts either a JSONObject or a JSON
                    // string; a missing or null data member leaves the stored integration
                    // unchanged.
                    final JSONObject jsonObject = new JSONObject(o.toString());
                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                        final Integration integration = GsonHolder.getGson().fromJson(jsonObject.getJSONObject("data").toString(), Integration.class);
                        AppSessionStore.getInstance().setIntegration(integration);
                    }
                    return;
                } catch (JSONException ex) {
                    // Text that cannot be parsed is dropped, with only a printed stack trace.
                    ex.printStackTrace();
                    return;
                }
            case 1:
                ErrorLogger.logResponse(o.toString());
                return;
            case 2:
                ErrorLogger.logResponse(o.toString());
                // Type 2 refreshes the language on the server only for a logged-in session with a
                // non-empty device id; that reply goes to a RelayCallback of type 1 wrapping this
                // callback.
                if (SessionStore.getInstance().isLoggedIn()) {
                    if (!SessionStore.getInstance().getDeviceId().isEmpty()) {
                        ApiClient.getCustomerClient().updateLanguage(SessionStore.getInstance().getDeviceId(), AppHelper.getInstance().getLocaleTag(), new RelayCallback(this, 1));
                    }
                }
                return;
            case 3:
                this.presenter.view.showForgotPasswordSuccess(AppSessionStore.getInstance().translate("forgot_password_success"));
                return;
            case 4:
                if (o instanceof JSONObject) {
                    try {
                        // Type 4 needs data in the reply. The parsed Customer is stored before the
                        // follow-up requests, because they read the id back from the session.
                        final JSONObject jsonObject2 = ((JSONObject) o).getJSONObject("data");
                        final Customer customer = GsonHolder.getGson().fromJson(jsonObject2.toString(), Customer.class);
                        SessionStore.getInstance().setCustomer(customer);
                        this.presenter.getClass();
                        // Consumer data is cleared here, so the type 5 reply requested next is
                        // what fills it again.
                        AppSessionStore.getInstance().setConsumerData(null);
                        final ApiClient addressClient = ApiClient.getAddressClient();
                        final String customerId = SessionStore.getInstance().getCustomer().getId();
                        final SignInCallback ordersCallback = new SignInCallback(this.presenter, 5);
                        // Requests the customer's orders in descending order; the reply goes to
                        // type 5, which stores it as consumer data and sends the profile.
                        addressClient.enqueue(((CustomerApi) addressClient.service).getCustomerOrders(ApiConfig.DEFAULT.getHeaders(), customerId, "desc", 1), ordersCallback);
                        ApiClient.getAddressClient().getLoyalty(SessionStore.getInstance().getCustomer().getId(), new SignInCallback(this.presenter, 6));
                        LoginPresenter.loadPaymentGateway(this.presenter);
                        // A delivery address picked before sign-in is saved to the account; its
                        // label, telephone and coordinates come from preferences, where the
                        // coordinates are stored as strings and parsed with Double.valueOf.
                        if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY && AppSessionStore.getInstance().getOrderDeliveryAddress() != null) {
                            final CreateCustomerAddressBody body = new CreateCustomerAddressBody("", AppSessionStore.getInstance().preferences.getString("OrderDeliveryLabel", null), "", "", "", "", "", AppSessionStore.getInstance().getOrderDeliveryAddress(), Double.valueOf(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null)), Double.valueOf(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLongitude", null)), AppSessionStore.getInstance().preferences.getString("OrderDeliveryTelephone", null), AppSessionStore.getInstance().getOrderDeliveryInstructions(), "");
                            ApiClient.getAddressClient().createAddress(body, customer.getId(), new SdkHelper(0));
                        }
                        // The unique id is created only when none is stored, so later sign-ins
                        // reuse the same value.
                        String uniqueId = SessionStore.getInstance().getUniqueId();
                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            SessionStore.getInstance().setUniqueId(uniqueId);
                        }
                        ApiClient.getCustomerClient().sendLoginRequest(SessionStore.getInstance().getDeviceToken(), uniqueId, customer.getAttributes().getMobile(), customer.getId(), new SdkHelper(1));
                        ApiClient.getAddressClient().fetchByPair(SessionStore.getInstance().getCustomer().getId(), String.valueOf(1), new FavoritesPageCallback(this.presenter, 1, 0));
                    } catch (JSONException ex2) {
                        // Only a missing data member reaches this handler, before anything has
                        // been stored.
                        ex2.printStackTrace();
                        this.presenter.view.showError(AppSessionStore.getInstance().translate("sign_in_error"));
                    }
                    return;
                }
                this.presenter.view.showError(AppSessionStore.getInstance().translate("sign_in_error"));
                return;
            case 5:
                if (o instanceof JSONObject) {
                    try {
                        // Type 5 stores the whole reply text as consumer data; if that throws, the
                        // profile is still sent and the event tracked, and a reply that is not a
                        // JSONObject is ignored.
                        AppSessionStore.getInstance().setConsumerData(o.toString());
                        SdkHelper.sendConsumerProfile();
                        SdkHelper.trackEvent("login");
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                        SdkHelper.sendConsumerProfile();
                        SdkHelper.trackEvent("login");
                    }
                    return;
                }
                return;
            default:
                try {
                    // The default case stores data as the customer's Loyalty; a parse failure goes
                    // to onError, which for this type only logs.
                    final JSONObject jsonObject3 = new JSONObject(o.toString()).getJSONObject("data");
                    final Loyalty loyalty = GsonHolder.getGson().fromJson(jsonObject3.toString(), Loyalty.class);
                    SessionStore.getInstance().setLoyalty(loyalty);
                } catch (JSONException ex4) {
                    ex4.printStackTrace();
                    this.onError(ex4);
                }
        }
    }

    public SignInCallback(final LoginPresenter presenter, final int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
    }

}
