/*
 * Handles replies to guest sign-up and to Facebook and Google sign-in on a LoginPresenter, with
 * callbackType 0 for guest, 1 for Facebook and any other value for Google. A successful guest
 * sign-up continues registration with the new id and the identifier. For the social types, a
 * status of verified or unverified stores the returned token. Verified accounts then log a login
 * event and fetch the customer with a SignInCallback of type 4, while unverified ones get an SMS
 * resent to a valid mobile or are asked for a phone number. Any other status, a malformed body or
 * a failure shows the matching translated error.
 */
package app.callbacks;

import com.ixravel.solosdk.api.models.objects.Customer;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.cart.AppSessionStore;
import config.ApiConfig;
import logging.ErrorLogger;
import formatting.PriceFormatter;
import json.GsonHolder;
import app.cart.SessionStore;
import app.prefs.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;
import app.errors.ErrorMessages;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialLoginCallback implements ResponseCallback {
    public final int callbackType;
    public final LoginPresenter presenter;
    /**
     * The guest or social identifier, passed on to continueRegistration, the login event, and the
     * SMS or phone-entry steps.
     */
    public final String identifier;

    @Override
    public final void onError(final Object o) {
        switch (this.callbackType) {
            case 0:
                // Each type shows its own translated message, and formatError merges in the error
                // when it is a JSONObject.
                ErrorLogger.logError(o);
                if (o instanceof JSONObject) {
                    this.presenter.view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("an_error_occurred"), o, null));
                } else {
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                }
                break;
            case 1:
                ErrorLogger.logError(o);
                if (o instanceof JSONObject) {
                    this.presenter.view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("facebook_error"), o, null));
                } else {
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("facebook_error"));
                }
                break;
            default:
                ErrorLogger.logError(o);
                if (o instanceof JSONObject) {
                    this.presenter.view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("google_error"), o, null));
                } else {
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("google_error"));
                }
                break;
        }

    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.callbackType) {
            case 0:
                if (o instanceof JSONObject) {
                    try {
                        // Guest registration continues with empty second and third values and the
                        // identifier last.
                        final String string = ((JSONObject) o).getJSONObject("data").getString("id");
                        this.presenter.registrationMethod = "guest";
                        this.presenter.view.continueRegistration(true, string, "", "", this.identifier);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    }
                } else {
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                }
                return;
            case 1:
                if (o instanceof JSONObject) {
                    try {
                        final JSONObject jsonObject = ((JSONObject) o).getJSONObject("data");
                        final JSONObject jsonObject2 = jsonObject.getJSONObject("attributes");
                        // The status is lower-cased and trimmed before it is compared, so "
                        // Verified " counts as verified.
                        final String trim = jsonObject2.getString("status").toLowerCase().trim();
                        if (trim.equals("verified") || trim.equals("unverified")) {
                            final Customer customer = GsonHolder.getGson().fromJson(jsonObject.toString(), Customer.class);
                            final String string2 = jsonObject2.getString("token");
                            // The token is stored for both accepted statuses before the next step
                            // is chosen.
                            SessionStore.getInstance().setToken(string2);
                            if (trim.equals("verified")) {
                                final HashMap<String, String> hashMap = new HashMap<String, String>();
                                hashMap.put("Facebook", this.identifier);
                                this.presenter.view.logEvent("Login", hashMap, "", 0.0);
                                final String id = customer.getId();
                                final ApiClient addressClient = ApiClient.getAddressClient();
                                final ResponseCallback responseCallback = new SignInCallback(this.presenter, 4);
                                addressClient.enqueue(((CustomerApi) addressClient.service).getCustomer(ApiConfig.DEFAULT.getHeaders(), id), responseCallback);
                            } else if (customer.getAttributes().getMobile() != null && PriceFormatter.isValidMobile(customer.getAttributes().getMobile())) {
                                this.presenter.resendSms(customer.getId(), this.identifier, "", customer.getAttributes().getMobile());
                            } else {
                                this.presenter.view.promptPhoneEntry(customer.getId(), this.identifier, "");
                            }
                        } else {
                            this.presenter.view.showError(AppSessionStore.getInstance().translate("facebook_error"));
                        }
                    } catch (JSONException e2) {
                        // A missing data, attributes, status or token member ends here with the
                        // Facebook error.
                        e2.printStackTrace();
                        this.presenter.view.showError(AppSessionStore.getInstance().translate("facebook_error"));
                    }
                } else {
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("facebook_error"));
                }
                return;
            // The Google case differs from Facebook in two ways: it saves the customer id on the
            // view before the fetch, and it sets registrationMethod to google for unverified
            // accounts.
            default:
                if (o instanceof JSONObject) {
                    try {
                        final JSONObject jsonObject3 = ((JSONObject) o).getJSONObject("data");
                        final JSONObject jsonObject4 = jsonObject3.getJSONObject("attributes");
                        final String trim2 = jsonObject4.getString("status").toLowerCase().trim();
                        if (trim2.equals("verified") || trim2.equals("unverified")) {
                            final Customer customer2 = GsonHolder.getGson().fromJson(jsonObject3.toString(), Customer.class);
                            final String string3 = jsonObject4.getString("token");
                            SessionStore.getInstance().setToken(string3);
                            if (trim2.equals("verified")) {
                                final HashMap<String, String> hashMap2 = new HashMap<String, String>();
                                hashMap2.put("Google", this.identifier);
                                this.presenter.view.logEvent("Login", hashMap2, "", 0.0);
                                this.presenter.view.saveCustomerId(customer2.getId());
                                final String id2 = customer2.getId();
                                final ApiClient addressClient2 = ApiClient.getAddressClient();
                                final ResponseCallback responseCallback2 = new SignInCallback(this.presenter, 4);
                                addressClient2.enqueue(((CustomerApi) addressClient2.service).getCustomer(ApiConfig.DEFAULT.getHeaders(), id2), responseCallback2);
                            } else {
                                this.presenter.registrationMethod = "google";
                                if (customer2.getAttributes().getMobile() != null && PriceFormatter.isValidMobile(customer2.getAttributes().getMobile())) {
                                    this.presenter.resendSms(customer2.getId(), this.identifier, "", customer2.getAttributes().getMobile());
                                } else {
                                    this.presenter.view.promptPhoneEntry(customer2.getId(), this.identifier, "");
                                }
                            }
                        } else {
                            this.presenter.view.showError(AppSessionStore.getInstance().translate("google_error"));
                        }
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        this.presenter.view.showError(AppSessionStore.getInstance().translate("google_error"));
                    }
                } else {
                    this.presenter.view.showError(AppSessionStore.getInstance().translate("google_error"));
                }
        }
    }

    /**
     * The identifier comes before the callback type in the argument order.
     */
    public SocialLoginCallback(final LoginPresenter presenter, final String identifier, final int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
        this.identifier = identifier;
    }
}
