/*
 * Runnable that, when run, sends a login request built from sessionId and otp through the customer
 * API. The reply goes to a PromotionCallback of type 3. The presenter is read from the owning
 * EmailOtpCallback at run time, not at construction. Case 0 and the default branch build the same
 * request, so callbackType does not change the outcome.
 */
package app.login;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.callbacks.PromotionCallback;

import com.ixravel.solosdk.api.models.requestbodies.LoginBody;

import config.ApiConfig;

public final class DelayedLoginRunnable implements Runnable {

    public final int callbackType;

    public final EmailOtpCallback owner;

    public final String otp;

    public final String sessionId;

    /**
     * The constructor takes sessionId before otp; EmailOtpCallback passes an email or mobile in
     * the sessionId slot.
     */
    public DelayedLoginRunnable(EmailOtpCallback owner, String sessionId, String otp, int callbackType) {

        this.callbackType = callbackType;
        this.owner = owner;
        this.sessionId = sessionId;
        this.otp = otp;
    }

    @Override
    public void run() {    switch (callbackType) {
        case 0: {
            SignUpPresenter signUpPresenter =owner. presenter;
            // getClass() fails fast with NullPointerException if the owner has no presenter.
            signUpPresenter.getClass();
            LoginBody requestBody = new LoginBody(this.sessionId, this.otp);
            ApiClient client = ApiClient.getAddressClient();
            // PromotionCallback receives otp before sessionId, the reverse of LoginBody's order.
            client.enqueue(((CustomerApi) client.service).login(ApiConfig.instance.headers(), requestBody), new PromotionCallback(signUpPresenter, this.otp, this.sessionId, 3));


        }
        break;
        default: {
            SignUpPresenter signUpPresenter = owner.presenter;
            signUpPresenter.getClass();
            LoginBody requestBody = new LoginBody(this.sessionId, this.otp);
            ApiClient client = ApiClient.getAddressClient();
            client.enqueue(((CustomerApi) client.service).login(ApiConfig.instance.headers(), requestBody), new PromotionCallback(signUpPresenter, this.otp, this.sessionId, 3));
        }
        break;
    }

    }
}
