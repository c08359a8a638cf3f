/*
 * Handles the authorizeProvider reply for OtpPresenter, and both paths first dismiss the
 * activity's dialogs. A successful JSONObject ends there, while any other success payload and any
 * error show a message dialog. On error the body's messages object supplies the text, and its
 * errorCode picks the second showMessageDialog argument.
 */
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

public final class OtpResponseCallback implements ResponseCallback {
    public final OtpPresenter presenter;

    public OtpResponseCallback(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        ((MukafaaOTPActivity) this.presenter.view).dismissDialogs();
        if (o instanceof JSONObject) {
            // getClass() only dereferences view, so a JSONObject result shows nothing further.
            this.presenter.view.getClass();
        } else {
            ((MukafaaOTPActivity) this.presenter.view).showMessageDialog(AppSessionStore.getInstance().translate("an_error_occurred"), true);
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
                // JSONObject.get throws JSONException when a key is absent, so a body missing
                // either error or messages falls to the catch and shows the generic message.
                Object error = jSONObject.get("error");
                Object messages = jSONObject.get("messages");
                // errorMessage is shown only when messages is not a JSON object.
                String errorMessage = RuntimeChecks.errorMessage(AppSessionStore.getInstance().translate("an_error_occurred"), error, null);
                if (messages instanceof JSONObject) {
                    JSONObject jSONObject2 = (JSONObject) messages;
                    // getString also throws on a missing key. For example, messages
                    // {"message":"Wrong code","errorCode":"210"} shows Wrong code with false, and
                    // any other code shows it with true.
                    String message = jSONObject2.getString("message");
                    String errorCode = jSONObject2.getString("errorCode");
                    if (errorCode.equals("210")) {
                        ((MukafaaOTPActivity) this.presenter.view).showMessageDialog(message, false);
                    } else {
                        ((MukafaaOTPActivity) this.presenter.view).showMessageDialog(message, true);
                    }
                } else {
                    ((MukafaaOTPActivity) this.presenter.view).showMessageDialog(errorMessage, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ((MukafaaOTPActivity) this.presenter.view).showMessageDialog(AppSessionStore.getInstance().translate("an_error_occurred"), true);
            }
        } else {
            ((MukafaaOTPActivity) this.presenter.view).showMessageDialog(AppSessionStore.getInstance().translate("an_error_occurred"), true);
        }
    }
}
