/*
 * Validates sign-in, sign-up, guest checkout and password-reset input from a SignInView and, once
 * a form passes, sends the matching request through the shared ApiClient. The form methods (login,
 * guest checkout, registration, password reset) check their fields and write either a translated
 * error or an empty string to the view's message slot for each field. A request is only sent when
 * those checks all pass. Responses go to callback objects that get this presenter, the submitted
 * values and a small integer selecting how the response is handled. The plain and social logins
 * reset the stored session credentials before the request, and the payment-key lookup is a
 * separate static step for logged-in users.
 */
package app.callbacks;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.api3.PaymentKeyApi;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import network.ServiceFactory;
import app.splash.ResponseCallback;

import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;

import config.AppConfig;

import config.ApiConfig;

import ui.BaseView;

import formatting.PriceFormatter;

import java.util.regex.Pattern;

public final class LoginPresenter implements BaseView {
    public String registrationMethod = "";
    public final SignInView view;

    /**
     * Wires the presenter into the view at once, so the view already has its presenter before
     * start() sets up views, fonts and translations.
     */
    public LoginPresenter(SignInView signInView) {
        super();
        this.view = signInView;
        signInView.setPresenter(this);
    }

    public final void start() {
        this.view.setupViews();
        this.view.setupFonts();
        this.view.setupTranslations();
    }

    /**
     * Validates the username according to the concept's login option, then the password, and sends
     * a login request only if both pass. The empty strings sent on success clear errors left from
     * an earlier attempt. The password checks can only clear isValid, never set it back to true,
     * so a bad username still blocks the request when the password is fine.
     */
    public final void login(int countryId, String username, String password) {
        LoginOption loginOption = AppSessionStore.getInstance().getConcept().getLoginOption();
        SignInView signInView = this.view;
        boolean isValid;
        if (loginOption == LoginOption.MOBILE_NUMBER) {
            if (username.isEmpty()) {
                signInView.showMessage(AppSessionStore.getInstance().translate("phone_number_required"));
                isValid = false;
            } else if (countryId < 0 || PriceFormatter.isValidPhoneNumber(countryId, username)) {
                signInView.showMessage("");
                isValid = true;
            } else {
                signInView.showMessage(AppSessionStore.getInstance().translate("phone_number_invalid"));
                isValid = false;
            }
        } else if (username.isEmpty()) {
            signInView.showWelcome(AppSessionStore.getInstance().translate("username_required"));
            isValid = false;
        } else {
            // A username must be either an e-mail address or a number
            boolean isUsernameFormatValid = true;
            // Long.parseLong is the numeric test here: "12345" or "+12345" passes, while
            // "john.doe" throws and is rejected.
            if (!PriceFormatter.isValidEmail(username)) {
                try {
                    Long.parseLong(username);
                } catch (NumberFormatException e) {
                    signInView.showWelcome(AppSessionStore.getInstance().translate("username_invalid"));
                    isUsernameFormatValid = false;
                }
            }
            if (!isUsernameFormatValid) {
                isValid = false;
            } else if (PriceFormatter.isValidEmail(username) || AppSessionStore.getInstance().getConcept().getAllowedCountries().size() != 1 || PriceFormatter.isValidPhoneNumber(0, username)) {
                signInView.showWelcome("");
                isValid = true;
            } else {
                signInView.showWelcome(AppSessionStore.getInstance().translate("username_invalid"));
                isValid = false;
            }
        }
        // The password must be non-empty and at least 8 characters long; a 7-character password
        // shows the minimum-length message and blocks the request.
        if (password.isEmpty()) {
            signInView.showPasswordReset(AppSessionStore.getInstance().translate("password_required"));
            isValid = false;
        } else if (password.length() < 8) {
            signInView.showPasswordReset(AppSessionStore.getInstance().translate("password_minimum_characters"));
            isValid = false;
        } else {
            signInView.showPasswordReset("");
        }
        if (isValid) {
            // The stored password is cleared before the request, while the entered password is
            // passed to the callback instead.
            SessionStore.getInstance().setPassword("");
            LoginBody body = new LoginBody(username, password);
            // This app expects the local number format: dialing code replaced by a leading 0
            if (AppConfig.getAppKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                // Example with dialing code "44": "+447700900123" becomes "447700900123", starts
                // with "44" and is sent as "07700900123". A username without that prefix, such as
                // an e-mail address, is sent with only its '+' signs removed.
                String localUsername = username.replace("+", "");
                String dialingCode = AppSessionStore.getInstance().getConcept().getDialingCode();
                if (localUsername.startsWith(dialingCode)) {
                    localUsername = "0" + localUsername.substring(dialingCode.length());
                }
                body = new LoginBody(localUsername, password);
            }
            ApiClient client = ApiClient.getInstance();
            // The callback gets the password and the username as entered, not the local form, with
            // handling type 0.
            client.execute(((CustomerApi) client.service).login(ApiConfig.headerProvider.buildHeaders(), body), new PromotionCallback(this, password, username, 0));
        }
    }

    /**
     * Resets the stored session to a token login with provider code 4 before sending the request.
     * accountName is passed only to the callback, which uses handling type 1.
     */
    public final void loginWithFacebook(final String accountName, String token) {
        SessionStore.getInstance().setPassword("");
        SessionStore.getInstance().setProvider(4);
        SessionStore.getInstance().setToken(token);
        SessionStore.getInstance().clearSecret();
        LoginFacebookBody body = new LoginFacebookBody(4, token);
        ApiClient client = ApiClient.getInstance();
        client.execute(((CustomerApi) client.service).loginFacebook(ApiConfig.headerProvider.buildHeaders(), body), new SocialLoginCallback(this, accountName, 1));
    }

    /**
     * Follows the same flow as the Facebook login, with provider code 1 and callback type 2.
     */
    public final void loginWithGoogle(final String accountName, String token) {
        SessionStore.getInstance().setPassword("");
        SessionStore.getInstance().setProvider(1);
        SessionStore.getInstance().setToken(token);
        SessionStore.getInstance().clearSecret();
        LoginGoogleBody body = new LoginGoogleBody(1, token);
        ApiClient client = ApiClient.getInstance();
        client.execute(((CustomerApi) client.service).loginGoogle(ApiConfig.headerProvider.buildHeaders(), body), new SocialLoginCallback(this, accountName, 2));
    }

    /**
     * Creates a guest customer from a full name and a phone number. The name is split on single
     * spaces, the first two words must pass the name check, and a one-word name is refused. check2
     * stays false on an empty name, so the request is sent only when both name and phone are
     * valid, though both messages are always refreshed.
     */
    public final void checkoutAsGuest(int countryId, String fullName, String phoneNumber) {
        String[] split = fullName.split(" ");
        boolean check2 = false;
        if (split.length != 0 && !fullName.isEmpty()) {
            if (PriceFormatter.isValidName(split[0])) {
                if (split.length == 1) {
                    this.view.showVerification(AppSessionStore.getInstance().translateWithDefault("last_name_empty", "Please complete your full name"));
                    check2 = false;
                } else if (PriceFormatter.isValidName(split[1])) {
                    this.view.showVerification("");
                    check2 = true;
                } else {
                    this.view.showVerification(AppSessionStore.getInstance().translateWithDefault("name_validation", "Name fields should not accept numbers and special character."));
                    check2 = false;
                }
            } else {
                this.view.showVerification(AppSessionStore.getInstance().translateWithDefault("name_validation", "Name fields should not accept numbers and special character."));
                check2 = false;
            }
        } else {
            this.view.showVerification(AppSessionStore.getInstance().translate("first_name_empty"));
        }
        if (phoneNumber.isEmpty()) {
            this.view.showMessage(AppSessionStore.getInstance().translate("phone_number_required"));
        } else if (PriceFormatter.isValidPhoneNumber(countryId, phoneNumber)) {
            this.view.showMessage("");
            if (check2) {
                String firstname = split[0];
                String lastname = split[1];
                // With more than two words, every word after the first goes into the last name,
                // each followed by a space: "Ann Marie Lee" gives first name "Ann" and last name
                // "Marie Lee ".
                if (split.length > 2) {
                    StringBuilder lastNamePlaceholder = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        if (i != 0) {
                            lastNamePlaceholder.append(split[i]);
                            lastNamePlaceholder.append(" ");
                        }
                    }
                    lastname = lastNamePlaceholder.toString();
                }
                // The '+' is removed from the phone number sent to the server, while the callback
                // gets the number as entered.
                GuestBody body = new GuestBody(firstname, lastname, phoneNumber.replace("+", ""));
                ApiClient client = ApiClient.getInstance();
                client.execute(((CustomerApi) client.service).createGuest(ApiConfig.headerProvider.buildHeaders(), body), new SocialLoginCallback(this, phoneNumber, 0));
            }
        } else {
            this.view.showMessage(AppSessionStore.getInstance().translate("phone_number_invalid"));
        }
    }

    /**
     * Sends the request without any validation and hands the phone number, password, last name and
     * SMS type to the callback.
     */
    public final void resendSms(String phoneNumber, String password, String lastname, String smsType) {
        ResendSMSBody body = new ResendSMSBody(phoneNumber, smsType);
        ApiClient client = ApiClient.getInstance();
        client.execute(((CustomerApi) client.service).resendSms(ApiConfig.headerProvider.buildHeaders(), body), new LoginCallback(this, phoneNumber, password, lastname, smsType));
    }

    /**
     * Registers a full customer after checking the name, the phone, the password and, for the
     * e-mail login option only, the e-mail address. Every failed check clears isvalid, but all
     * field messages are still updated in one pass, so every error is shown at once.
     */
    public final void register(String fullName, String phoneNumber, int countryId, String email, String password) {
        String lastname;
        String[] split = fullName.split(" ");
        boolean isvalid = true;
        if (split.length != 0 && !fullName.isEmpty()) {
            if (PriceFormatter.isValidName(split[0])) {
                if (split.length != 1) {
                    if (PriceFormatter.isValidName(split[1])) {
                        this.view.showVerification("");
                    } else {
                        this.view.showVerification(AppSessionStore.getInstance().translateWithDefault("name_validation", "Name fields should not accept numbers and special character."));
                        isvalid = false;
                    }
                } else {
                    this.view.showVerification(AppSessionStore.getInstance().translateWithDefault("last_name_empty", "Please complete your full name"));
                    isvalid = false;
                }
            } else {
                this.view.showVerification(AppSessionStore.getInstance().translateWithDefault("name_validation", "Name fields should not accept numbers and special character."));
                isvalid = false;
            }
        } else {
            this.view.showVerification(AppSessionStore.getInstance().translate("first_name_empty"));
            isvalid = false;
        }
        if (phoneNumber.isEmpty()) {
            this.view.showMessage(AppSessionStore.getInstance().translate("phone_number_required"));
            isvalid = false;
        } else if (PriceFormatter.isValidPhoneNumber(countryId, phoneNumber)) {
            this.view.showMessage("");
        } else {
            this.view.showMessage(AppSessionStore.getInstance().translate("phone_number_invalid"));
            isvalid = false;
        }
        if (AppSessionStore.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL) {
            if (email.isEmpty()) {
                this.view.showNotice(AppSessionStore.getInstance().translate("email_required"));
                isvalid = false;
            } else if (PriceFormatter.isValidEmail(email)) {
                this.view.showNotice("");
            } else {
                this.view.showNotice(AppSessionStore.getInstance().translate("email_invalid"));
                isvalid = false;
            }
        }
        if (password.isEmpty()) {
            this.view.showPasswordReset(AppSessionStore.getInstance().translate("password_required"));
            isvalid = false;
        } else if (password.length() < 8) {
            this.view.showPasswordReset(AppSessionStore.getInstance().translate("password_minimum"));
            isvalid = false;
        } else {
            this.view.showPasswordReset("");
        }
        // split has at least two entries here, because an empty or one-word name has already
        // cleared isvalid.
        if (isvalid) {
            String firstname = split[0];
            lastname = split[1];
            if (split.length > 2) {
                StringBuilder lastNamePlaceholder = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    if (i != 0) {
                        lastNamePlaceholder.append(split[i]);
                        lastNamePlaceholder.append(" ");
                    }
                }
                lastname = lastNamePlaceholder.toString();
            }
            String username;
            // The login name is the phone number without '+' for the mobile-number option, and the
            // e-mail address otherwise.
            if (AppSessionStore.getInstance().getConcept().getLoginOption() == LoginOption.MOBILE_NUMBER) {
                username = phoneNumber.replace("+", "");
            } else {
                username = email;
            }
            CreateCustomerBody body = new CreateCustomerBody(username, password, firstname, lastname, phoneNumber.replace("+", ""), email, "unverified", "full", "");
            // This app expects the local number format: dialing code replaced by a leading 0
            if (AppConfig.getAppKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                // The anchored, quoted pattern replaces the dialing code only at the start and
                // treats it as literal text. With code "44", the username becomes "07700900123"
                // while the phone field keeps "447700900123".
                body = new CreateCustomerBody(phoneNumber.replace("+", "").replaceFirst("^" + Pattern.quote(AppSessionStore.getInstance().getConcept().getDialingCode()), "0"), password, firstname, lastname, phoneNumber.replace("+", ""), email, "unverified", "full", "");
            }
            ApiClient client = ApiClient.getInstance();
            // CheckoutCallback gets the entered phone, password and e-mail with type 0.
            client.execute(((CustomerApi) client.service).createCustomer(ApiConfig.headerProvider.buildHeaders(), body), new CheckoutCallback(this, phoneNumber, password, email, 0));
        }
    }

    /**
     * Sends a forgot-password request with the phone number as entered, '+' included, handled by
     * SignInCallback type 3. No request is sent for an empty or invalid number.
     */
    public final void requestPasswordReset(int countryId, String phoneNumber) {
        if (phoneNumber.isEmpty()) {
            this.view.showMessage(AppSessionStore.getInstance().translate("phone_number_required"));
        } else if (PriceFormatter.isValidPhoneNumber(countryId, phoneNumber)) {
            this.view.showMessage("");
            ForgotPasswordBody body = new ForgotPasswordBody(phoneNumber);
            ApiClient client = ApiClient.getInstance();
            client.execute(((CustomerApi) client.service).forgotPassword(ApiConfig.headerProvider.buildHeaders(), body), new SignInCallback(this, 3));
        } else {
            this.view.showMessage(AppSessionStore.getInstance().translateWithDefault("phone_number_invalid", "The phone number you entered is invalid"));
        }
    }

    /**
     * Static, so callers pass the presenter in. It requests the public payment key only for a
     * logged-in session whose gateway matches one of two names, ignoring case, and sends nothing
     * otherwise. The call is queued on a PaymentKeyApi built by ServiceFactory, and its response
     * reaches SignInCallback type 0 through a ResponseCallback wrapper.
     */
    public static void loadPaymentGateway(LoginPresenter presenter) {
        if (SessionStore.getInstance().isLoggedIn()) {
            String paymentGateway = AppSessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();
            if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {
                PaymentKeyApi paymentKeyApi = ServiceFactory.instance.create(PaymentKeyApi.class);
                SignInCallback callback = new SignInCallback(presenter, 0);
                paymentKeyApi.getPaymentPublicKey(paymentGateway, ApiConfig.headerProvider.buildHeaders()).enqueue(new ResponseCallback(callback, 0));
            }
        }
    }
}
