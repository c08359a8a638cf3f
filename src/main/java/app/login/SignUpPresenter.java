package app.login;

import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.api3.PaymentKeyApi;
import app.cart.AppSessionStore;
import app.splash.ResponseCallback;
import config.ApiConfig;
import network.ServiceFactory;
import ui.BaseView;

/**
 * Sends and checks the SMS code of sign-up, social sign-in and guest checkout. A checked code
 * signs the customer in (EmailOtpCallback, then PromotionCallback and VerifyCallback), and the
 * view moves on once the customer is stored.
 */
public final class SignUpPresenter implements BaseView {
    public final VerifyView view;

    public SignUpPresenter(VerifyView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Asks for a new code for the customer; the reply only hides the loading (VerifyCallback 3).
     */
    public final void sendCode(String customerId, String mobile) {
        ResendSMSBody body = new ResendSMSBody(customerId, mobile);
        ApiClient client = ApiClient.getAddressClient();
        client.enqueue(((CustomerApi) client.service).resendSms(ApiConfig.instance.headers(), body), new VerifyCallback(this, 3));
    }

    /**
     * Checks the code of a customer; then signs in with the password, or without one stores the
     * e-mail and mobile.
     */
    public final void verifyCode(String customerId, String email, String password, String mobile, String code) {
        CustomerSMSVerificationBody body = new CustomerSMSVerificationBody(code);
        ApiClient client = ApiClient.getAddressClient();
        client.enqueue(((CustomerApi) client.service).verifyCustomerSms(ApiConfig.instance.headers(), customerId, body),
                new EmailOtpCallback(this, mobile, password, customerId, email));
    }

    /**
     * A guest signs in with the mobile number and the code it received.
     */
    public final void verifyGuestCode(String mobile, String code) {
        LoginBody body = new LoginBody(mobile, code);
        ApiClient client = ApiClient.getAddressClient();
        client.enqueue(((CustomerApi) client.service).loginGuest(ApiConfig.instance.headers(), body), new VerifyCallback(this, 4));
    }

    /**
     * Loads the signed-in customer; VerifyCallback stores it and finishes the sign-in.
     */
    public final void onCustomerCreated(String customerId) {
        ApiClient client = ApiClient.getAddressClient();
        client.enqueue(((CustomerApi) client.service).getCustomer(ApiConfig.instance.headers(), customerId), new VerifyCallback(this, 4));
    }

    // The customer is stored; the view moves on once the favourites are loaded (FavoritesPageCallback).
    // The install tracker links the device to the customer. The card gateway's public key is
    // loaded (VerifyCallback 2 stores it), as a sign-in loads it.
    public static void onCustomerReady(SignUpPresenter presenter) {
        tracker.Tracker installTracker = tracker.Tracker.getInstance();
        if (installTracker != null) {
            installTracker.registerIdentityLink("customer_id", app.cart.SessionStore.getInstance().getCustomer().getId());
        }
        String paymentGateway = AppSessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();
        if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {
            PaymentKeyApi paymentKeyApi = ServiceFactory.instance.create(PaymentKeyApi.class);
            paymentKeyApi.getPaymentPublicKey(paymentGateway, ApiConfig.instance.headers()).enqueue(new ResponseCallback(new VerifyCallback(presenter, 2), 0));
        }
    }
}
