/*
 * Drives the sign-up screen: it binds the form views, reads navigation flags from the launching
 * intent, and hands form, Google and Facebook sign-in to a LoginPresenter. The presenter reports
 * back through the SignInView methods, which show text under a field, show an alert, or open the
 * next screen. The five flags read in onCreate are forwarded to the phone entry and code screens
 * and decide where showLoading sends the user. Google results come back through onActivityResult
 * with request code 1, Facebook results through the callback manager created in onResume.
 */
package com.ixravel.auth.views;

import common.Fonts;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callbacks.LoginPresenter;
import app.callbacks.SignInView;

import app.cart.AppSessionStore;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.PhoneNumberActivity;

import config.AppConfig;


import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.FacebookCallback;

import com.facebook.CallbackManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.auth.listeners.CountryAdapter;
import app.auth.listeners.CountrySpinnerListener;
import app.auth.listeners.TaggedValue;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.google.android.gms.tasks.Task;

import app.typeref.ViewFinder;

import views.ViewInflater;

import translation.Translations;

/**
 * Also the Facebook login callback, so onSuccess, onCancel and onError here receive the outcome of
 * the Facebook login flow.
 */
public class SignUpActivity extends BaseActivity implements SignInView, FacebookCallback<LoginResult> {
    public LoginPresenter presenter;
    public CallbackManager facebookCallbackManager;
    public GoogleSignInClient googleSignInClient;
    /**
     * All five flags start false, are overwritten only by matching extras in onCreate, and are
     * passed on unchanged to the next screen under the same keys.
     */
    public boolean orderHistory = false;
    public boolean fromCart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    /**
     * Bound fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.personal_info)
    TextView personalInfo;
    @BindView(R.id.first_name_error)
    TextView firstNameError;
    @BindView(R.id.last_name_error)
    TextView lastNameError;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.email_error)
    TextView emailError;
    @BindView(R.id.password_error)
    TextView passwordError;
    @BindView(R.id.repeat_password_error)
    TextView repeatPasswordError;
    @BindView(R.id.password_label)
    TextView passwordLabel;
    @BindView(R.id.or_guest)
    TextView orGuest;
    @BindView(R.id.or_social)
    TextView orSocial;
    @BindView(R.id.social)
    TextView social;
    @BindView(R.id.facebook_label)
    TextView facebookLabel;
    @BindView(R.id.google_label)
    TextView googleLabel;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.sign_in)
    TextView signIn;

    @BindView(R.id.first_name)
    TextInputEditText firstName;
    @BindView(R.id.last_name)
    TextInputEditText lastName;
    @BindView(R.id.phone_number)
    TextInputEditText phoneNumber;
    @BindView(R.id.phone_number_prefix)
    AppCompatSpinner phoneNumberPrefix;
    @BindView(R.id.email)
    TextInputEditText email;
    @BindView(R.id.password)
    TextInputEditText password;
    @BindView(R.id.repeat_password)
    TextInputEditText repeatPassword;

    @BindView(R.id.facebook_container)
    ConstraintLayout facebook;
    @BindView(R.id.google_container)
    ConstraintLayout google;
    @BindView(R.id.sign_up)
    MaterialButton signUp;
    @BindView(R.id.guest)
    MaterialButton guest;

    /**
     * Filled from the session's allowed countries in setupViews and shown by the prefix spinner.
     */
    public final ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * -1 means no country chosen and an empty dialCode means no dial code yet; setupViews replaces
     * each with the first country only while it still holds that value.
     */
    public int selectedCountryIndex = -1;
    public String dialCode = "";

    @Override
    public void onCancel() {
        dismissDialogs();
        // A cancelled Facebook login is reported with the translated facebook_error text, since
        // there is no exception message to show.
        showError(AppSessionStore.getInstance().translate("facebook_error"));
    }

    @Override
    public void onError(FacebookException error) {
        dismissDialogs();
        showError(error.getMessage());
    }

    @Override
    public void showError(String message) {
        // Alerts are shown with an empty title; only the message carries text.
        showAlertDialog("", message);
    }

    @Override
    public void saveCustomerId(String id) {

    }

    @Override
    public void promptPhoneEntry(String id, String email, String password) {
        // Opens PhoneNumberActivity with the navigation flags, the account id and the credentials;
        // finish is not called, so this screen stays on the back stack.
        dismissDialogs();
        Intent phoneActivity = new Intent(this, PhoneNumberActivity.class);
        phoneActivity.putExtra("order_history", orderHistory);
        phoneActivity.putExtra("cart", fromCart);
        phoneActivity.putExtra("order_type", orderType);
        phoneActivity.putExtra("favorite_home", favoriteHome);
        phoneActivity.putExtra("favorite_menu_item", favoriteMenuItem);
        phoneActivity.putExtra("customer_id", id);
        phoneActivity.putExtra("email", email);
        phoneActivity.putExtra("password", password);
        startActivity(phoneActivity);
    }

    @Override
    public void continueRegistration(boolean isGuest, String id, String email, String password, String phoneNumber) {
        dismissDialogs();
        Intent codeActivity = new Intent(this, CodeActivity.class);
        codeActivity.putExtra("order_history", orderHistory);
        codeActivity.putExtra("cart", fromCart);
        codeActivity.putExtra("order_type", orderType);
        codeActivity.putExtra("favorite_home", favoriteHome);
        codeActivity.putExtra("favorite_menu_item", favoriteMenuItem);
        // Same extras as the phone entry screen, plus the guest flag and the phone number for the
        // code screen.
        codeActivity.putExtra("guest", isGuest);
        codeActivity.putExtra("customer_id", id);
        codeActivity.putExtra("email", email);
        codeActivity.putExtra("phone_number", phoneNumber);
        codeActivity.putExtra("password", password);
        startActivity(codeActivity);
    }

    @Override
    public void showLoading() {
        // Despite its name this completes sign-in: it dismisses dialogs, shows the signed_in
        // toast, opens the next screen and finishes this one.
        dismissDialogs();
        Toast.makeText(this, AppSessionStore.getInstance().translate("signed_in"), Toast.LENGTH_SHORT).show();
        Intent intent;
        // Destination rule: orderType true goes to OrderTypeActivity; otherwise MainActivity, with
        // extras chosen by the favorite flags, favoriteHome checked first.
        if (!orderType) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("cart", fromCart);
            if (favoriteHome) {
                // A fresh intent replaces the one built above, so the cart extra survives only in
                // the last branch. Example: favoriteHome and fromCart both true give MainActivity
                // with REORDER_TO_FRONT and no cart extra.
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (favoriteMenuItem) {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                // No favorite flag set: home and menu are both requested, and CLEAR_TOP closes the
                // activities above an existing MainActivity.
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = new Intent(this, OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // Every destination receives sign_in=true, and finish takes the sign-up screen off the
        // back stack.
        intent.putExtra("sign_in", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWelcome(String message) {

    }

    @Override
    public void showMessage(String message) {
        // An empty message hides the phone number error label and leaves dialogs open; any other
        // text is shown under the field and dismisses open dialogs.
        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showVerification(String message) {
        // Same pattern as showMessage, but for the first name error label.
        if (message.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(message);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showNotice(String message) {
        // Same pattern, for the e-mail error label.
        if (message.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(message);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showForgotPasswordSuccess(String message) {

    }

    @Override
    public void showPasswordReset(String message) {
        // Same pattern, for the password error label.
        if (message.isEmpty()) {
            passwordError.setVisibility(View.GONE);
        } else {
            passwordError.setText(message);
            passwordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the Google sign-in flow; every other result goes to the Facebook callbacks.
        if (requestCode == 1) {
            Task<GoogleSignInAccount> task = ViewFinder.getSignInResultFromIntent(data);
            try {
                // getResult throws ApiException when the Google sign-in task failed, which lands
                // in the catch below with the same google_error alert as a null account.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    // The ID token is present because onResume requested it with the server client
                    // id; the presenter receives it together with the account's e-mail.
                    presenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                } else {
                    showAlertDialog("", AppSessionStore.getInstance().translate("google_error"));
                }
            } catch (ApiException e) {
                e.printStackTrace();
                showAlertDialog("", AppSessionStore.getInstance().translate("google_error"));
            }
        } else {
            // Relies on the manager created in the most recent onResume.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which locates SignUpActivity_ViewBinding
        // by name and looks the views up in this content.
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        presenter = new LoginPresenter(this);

        // Extras are optional: a missing bundle or key leaves that flag at its false default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("order_history")) {
                orderHistory = extras.getBoolean("order_history");
            }
            if (extras.containsKey("cart")) {
                fromCart = extras.getBoolean("cart");
            }
            if (extras.containsKey("order_type")) {
                orderType = extras.getBoolean("order_type");
            }
            if (extras.containsKey("favorite_home")) {
                favoriteHome = extras.getBoolean("favorite_home");
            }
            if (extras.containsKey("favorite_menu_item")) {
                favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();

        // A new callback manager is created and this activity registered with LoginManager on
        // every resume, so onActivityResult always forwards to the newest manager.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, this);

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // requestIdToken with the server client id makes Google include an ID token in the
        // returned account, and requestEmail makes getEmail available; onActivityResult needs
        // both.
        gsoBuilder.requestIdToken(AppConfig.getServerClientId(this));
        gsoBuilder.requestEmail();
        googleSignInClient = ViewFinder.getClient(this, gsoBuilder.build());
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        AccessToken token = loginResult.getAccessToken();
        // The Graph response goes to this TaggedValue, which holds the access token string and
        // this activity, so the Facebook login continues in that callback rather than here.
        TaggedValue graphCallback = new TaggedValue(token.getToken(), 3, this);
        String fieldsKey = GraphRequest.FIELDS_PARAM;
        // Ask the Graph API for the signed-in user's e-mail.
        GraphRequest request = GraphRequest.newMeRequest(token, graphCallback);
        // The request is limited to the email field, and executeAsync returns at once without
        // showing anything here.
        Bundle parameters = Translations.getParameter("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void logEvent(String eventName, HashMap attributes, String metric, double value) {
        logEventAttributesMetric(eventName, attributes, metric, value);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast assumes the object given is a LoginPresenter; any other type throws
        // ClassCastException.
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void setupFonts() {
        // Only the headline, personal info, password label and the two social labels get the light
        // typeface; the other views keep the layout's font.
        message.setTypeface(Fonts.getLightTypeface());
        personalInfo.setTypeface(Fonts.getLightTypeface());
        passwordLabel.setTypeface(Fonts.getLightTypeface());

        facebookLabel.setTypeface(Fonts.getLightTypeface());
        googleLabel.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void setupTranslations() {
        ViewInflater.translateText("sign_up_now", message);
        ViewInflater.translateText("personal_info", personalInfo);
        ViewInflater.translateText("password", passwordLabel);
        ViewInflater.translateText("or", orGuest);
        ViewInflater.translateText("or", orSocial);
        ViewInflater.translateText("sign_up_social_account", social);

        // Input hints are set directly from the session's translations rather than through
        // ViewInflater.
        firstName.setHint(AppSessionStore.getInstance().translate("enter_first_name"));
        lastName.setHint(AppSessionStore.getInstance().translate("enter_last_name"));
        phoneNumber.setHint(AppSessionStore.getInstance().translate("enter_phone_number_caps"));
        email.setHint(AppSessionStore.getInstance().translate("enter_email"));
        password.setHint(AppSessionStore.getInstance().translate("enter_password"));
        repeatPassword.setHint(AppSessionStore.getInstance().translate("repeat_password"));

        ViewInflater.translateButton("sign_up", signUp);
        // The guest button passes literal English text along with its translation key.
        Translations.setTranslatedText("continue_guest", "Continue as Guest", guest);

        ViewInflater.translateText("already_have_account", account);
        ViewInflater.translateText("sign_in", signIn);
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new SignUpClickListener(this, 1));

        // addAll appends, so a second call to setupViews would list each country twice.
        allowedCountries.addAll(AppSessionStore.getInstance().getConcept().getAllowedCountries());
        // Example: countries [A, B] with nothing chosen yet give dialCode = A's dial code and
        // index 0; an empty list leaves dialCode empty and the index at -1.
        if (dialCode.isEmpty() && !allowedCountries.isEmpty()) {
            dialCode = allowedCountries.get(0).getDialCode();
        }
        if (selectedCountryIndex == -1 && allowedCountries.size() > 0) {
            selectedCountryIndex = 0;
        }
        phoneNumberPrefix.setOnItemSelectedListener(new CountrySpinnerListener(this, 5));
        // The adapter is given allowedCountries, so the list is filled above before the spinner is
        // set up.
        CountryAdapter countrySpinnerAdapter = new CountryAdapter(this, allowedCountries);
        phoneNumberPrefix.setAdapter(countrySpinnerAdapter);

        // The integer passed to each shared listener class in this method picks which behaviour
        // that instance runs for this screen.
        PhoneFormattingWatcher formattingWatcher = new PhoneFormattingWatcher(this, 2);
        phoneNumber.addTextChangedListener(formattingWatcher);

        // Type 4 reaches ActionEditorListener's default branch, so Done on the repeat password
        // field clicks signUp and hides the keyboard.
        repeatPassword.setOnEditorActionListener(new ActionEditorListener(this, 4));
        signUp.setOnClickListener(new SignUpClickListener(this, 0));
        guest.setOnClickListener(new SignUpClickListener(this, 2));
        facebook.setOnClickListener(new SignUpClickListener(this, 3));
        google.setOnClickListener(new SignUpClickListener(this, 4));
        signIn.setOnClickListener(new SignUpClickListener(this, 5));
    }
}
