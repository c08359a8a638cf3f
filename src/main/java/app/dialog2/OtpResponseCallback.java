package app.dialog2;

import app.cart.AppSessionStore;

import app.cart.MessageSeverity;

import app.checks.RuntimeChecks;

import logging.ErrorLogger;

import app.logging.Logger2;

import app.prefs.ResponseCallback;

import com.ixravel.mukafaa_otp.MukafaaOTPActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the authorize response. It casts the view to MukafaaOTPActivity, so the presenter's view
 * must be that activity.
 */
public final class OtpResponseCallback implements ResponseCallback {
    public final OtpPresenter presenter;

    public OtpResponseCallback(OtpPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void onSuccess(Object o) {
        ((MukafaaOTPActivity) this.presenter.view).dismissDialogs();
        if (o instanceof JSONObject) {
            this.presenter.view.getClass();
        } else {
            OtpView2 otpView2 = this.presenter.view;
            ((MukafaaOTPActivity) otpView2).showMessageDialog(AppSessionStore.getInstance().translate("an_error_occurred"), true);
        }
    }

    @Override
    public final void onError(Object obj) {
        ((MukafaaOTPActivity) this.presenter.view).dismissDialogs();
        ErrorLogger.log(obj);
        if (obj instanceof JSONObject) {
            try {
                JSONObject jSONObject = (JSONObject) obj;
                Logger2.log(MessageSeverity.ERROR, jSONObject.toString());
                // get throws when "error" or "messages" is absent, which falls through to the
                // generic error below.
                Object obj2 = jSONObject.get("error");
                Object obj3 = jSONObject.get("messages");
                // This fallback text is shown only when "messages" is not an object.
                String errorMessage = RuntimeChecks.errorMessage(AppSessionStore.getInstance().translate("an_error_occurred"), obj2, null);
                if (obj3 instanceof JSONObject) {
                    JSONObject jSONObject2 = (JSONObject) obj3;
                    // A missing "message" or "errorCode" throws and also ends in the generic
                    // error.
                    String string = jSONObject2.getString("message");
                    String string2 = jSONObject2.getString("errorCode");
                    // Only errorCode "210" passes false as the second argument. Every other code
                    // passes true.
                    if (string2.equals("210")) {
                        OtpView2 otpView2 = this.presenter.view;
                        ((MukafaaOTPActivity) otpView2).showMessageDialog(string, false);
                    } else {
                        OtpView2 otpView22 = this.presenter.view;
                        ((MukafaaOTPActivity) otpView22).showMessageDialog(string, true);
                    }
                } else {
                    OtpView2 otpView23 = this.presenter.view;
                    ((MukafaaOTPActivity) otpView23).showMessageDialog(errorMessage, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                OtpView2 otpView24 = this.presenter.view;
                ((MukafaaOTPActivity) otpView24).showMessageDialog(AppSessionStore.getInstance().translate("an_error_occurred"), true);
            }
        } else {
            OtpView2 otpView25 = this.presenter.view;
            ((MukafaaOTPActivity) otpView25).showMessageDialog(AppSessionStore.getInstance().translate("an_error_occurred"), true);
        }
    }
}
