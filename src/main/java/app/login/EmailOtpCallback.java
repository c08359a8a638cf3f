/*
 * Handles the reply to an OTP verification request. A JSON success logs an EnterOTP event with the
 * mobile number. If otp is empty, it then patches the customer's email and mobile. Otherwise,
 * after 400 ms, it runs DelayedLoginRunnable with the email or the mobile, depending on the
 * concept's login option. Errors and non-JSON replies show the verifying_number_error message.
 */
package app.login;

import android.os.Handler;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.cart.AppSessionStore;

import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;

import translation.Translations;

import java.util.HashMap;

import logging.ErrorLogger;

import util.Checks;

import org.json.JSONObject;

import config.ApiConfig;

import app.prefs.ResponseCallback;

public final class EmailOtpCallback implements ResponseCallback {

    public final SignUpPresenter presenter;

    public final String sessionId;

    public final String otp;

    public final String email;

    public final String mobile;


    /**
     * The parameter order (mobile, otp, sessionId, email) differs from the field order, and
     * callers must follow it.
     */
    public EmailOtpCallback(SignUpPresenter signUpPresenter, String mobile, String otp, String sessionId, String email) {
        this.presenter = signUpPresenter;
        this.sessionId = sessionId;
        this.otp = otp;
        this.email = email;
        this.mobile = mobile;
    }

    public void onError(Object obj) {
        ErrorLogger.log(obj);
        SignUpPresenter presenter = this.presenter;
        if (obj instanceof JSONObject) {
            // A JSON error body is folded into the translated message; any other error type goes
            // to a toast with the same key.
            presenter.view.showError(Checks.formatWithCause(AppSessionStore.getInstance().translate("verifying_number_error"), obj, null));
        } else {
            Translations.showToast("verifying_number_error", presenter.view);
        }

    }

    public void onSuccess(Object obj) {

        SignUpPresenter presenter = this.presenter;
        if (obj instanceof JSONObject) {
            HashMap eventParams = new HashMap();
            eventParams.put("Mobile Number", mobile);

            presenter.view.logEvent("EnterOTP", eventParams, null, 0.0);
            // An empty otp takes the update path instead of logging in.
            if (otp.isEmpty()) {
                // Every '+' is stripped, so +4412345 is sent as 4412345.
                UpdateCustomerEmailMobileBody body = new UpdateCustomerEmailMobileBody(email, mobile.replace("+", ""));
                ApiClient client = ApiClient.getAddressClient();


                // String.valueOf turns a null sessionId into the text "null". The reply goes to
                // EmailMobileUpdateCallback with type 1.
                client.enqueue(((CustomerApi) client.service).patchCustomerEmailMobile(ApiConfig.instance.headers(), String.valueOf(sessionId), body), new EmailMobileUpdateCallback(presenter, email, 1));

            } else if (AppSessionStore.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL) {
                // new Handler() binds to the calling thread's Looper, so onSuccess must run on a
                // thread that has one. The email travels in the runnable's sessionId slot.
                new Handler().postDelayed(new DelayedLoginRunnable(this, email, otp, 0), 400);
            } else {
                // For any login option other than EMAIL, the mobile number is the identifier sent.
                new Handler().postDelayed(new DelayedLoginRunnable(this, mobile, otp, 1), 400);
            }

        } else {
            Translations.showToast("verifying_number_error", presenter.view);
        }
    }

}
