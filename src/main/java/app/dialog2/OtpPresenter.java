/*
 * Presenter for the OTP screen that registers itself on the view and keeps the phone number and
 * optional extras. authorize() shows a loading dialog and then sends an authorizeProvider request,
 * and the reply goes to OtpResponseCallback.
 */
package app.dialog2;

import com.google.gson.JsonObject;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;

import app.api2.ApiClient;

import app.api3.CustomerApi;

import app.cart.SessionStore;

import config.ApiConfig;

import json.GsonHolder;

import ui.BaseView;

public final class OtpPresenter implements BaseView {
    public final OtpView view;
    public final String phoneNumber;
    public final JsonObject extras;

    public OtpPresenter(OtpView view, String phoneNumber, String extrasJson) {
        this.view = view;
        ((MukafaaOTPActivity) view).setPresenter(this);
        this.phoneNumber = phoneNumber;
        if (extrasJson != null) {
            this.extras = GsonHolder.getGson().fromJson(extrasJson, JsonObject.class);
        } else {
            this.extras = null;
        }
    }

    public final void authorize() {
        this.view.showLoadingDialog();
        // A customer id that is not a decimal integer throws NumberFormatException here, after the
        // loading dialog is already up.
        int customerId = Integer.parseInt(SessionStore.getInstance().getCustomer().getId());
        AuthorizeProviderBody body = new AuthorizeProviderBody(customerId, this.phoneNumber);
        ApiClient client = ApiClient.getAddressClient();
        OtpResponseCallback callback = new OtpResponseCallback(this);
        client.enqueue(((CustomerApi) client.service).authorizeProvider(ApiConfig.instance.getCode(), "alrajhi", body), callback);
    }
}
