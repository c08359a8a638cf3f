/*
 * Sign-in screen that takes an email and password and also offers guest, Facebook and Google
 * routes. It hands the credential work to a LoginPresenter and reacts through the SignInView
 * callbacks. onCreate binds the views, creates the presenter and reads five boolean routing flags
 * from the launching intent; onResume starts the presenter and rebuilds the Facebook callback
 * manager and the Google client. Google results come back through onActivityResult with request
 * code 1, and Facebook results come through this class's FacebookCallback methods, which fire a
 * Graph "me" request. The presenter then calls back to show field messages, open phone entry or
 * code entry carrying the flags and credentials, or call showLoading, which routes onward by the
 * flags and finishes this screen.
 */
package com.ixravel.auth.views;

import common.Fonts;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.LoginPresenter;
import app.callbacks.SignInView;
import callbacks.Callback;
import app.cart.CartHelper;
import config.AppConfig;
import app.cart.AppSessionStore;
import views.ViewInflater;
import translation.Translations;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.verification.views.CodeActivity;
import com.ixravel.verification.views.PhoneNumberActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;




public class SignInActivity extends BaseActivity implements SignInView, FacebookCallback<LoginResult> {
    /**
     * Each view field is filled from the layout with the view of the matching id, so none of them
     * can be used before ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.back)
    ImageButton back;
    @BindView(org.koin.android.R.id.message)
    TextView message;
    @BindView(R.id.email_error)
    TextView emailError;
    @BindView(R.id.password_error)
    TextView passwordError;
    @BindView(company.tap.gosellapi.R.id.email)
    TextInputEditText email;
    @BindView(R.id.password)
    TextInputEditText password;
    @BindView(R.id.sign_in)
    MaterialButton signIn;
    @BindView(R.id.or_guest)
    TextView orGuest;
    @BindView(R.id.guest)
    MaterialButton guest;
    @BindView(R.id.or_social)
    TextView orSocial;
    @BindView(R.id.social)
    TextView social;
    @BindView(R.id.facebook_container)
    ConstraintLayout facebook;
    @BindView(R.id.facebook_label)
    TextView facebookLabel;
    @BindView(R.id.google_container)
    ConstraintLayout google;
    @BindView(R.id.google_label)
    TextView googleLabel;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.sign_up)
    TextView signUp;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;

    /**
     * Replaced with a fresh instance on every onResume and re-registered with the LoginManager
     * singleton, so onActivityResult forwards non-Google results to the most recently created one.
     */
    public CallbackManager callbackManager;
    /**
     * Null until the first onResume, which builds it with an ID-token and email request using the
     * client id from AppConfig.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * Routing flags that stay false unless the launching intent's extras carry the same-named
     * keys; they are read only in onCreate and copied unchanged into the phone-entry and code
     * intents, and showLoading and onBackPressed choose the next screen from them.
     */
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;

    /**
     * Created in onCreate, but setPresenter can swap it; start() is called on every resume.
     */
    public LoginPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this);
        callbackManager = CallbackManager.Factory.create();
        // This first registration is superseded in onResume, which runs right after onCreate and
        // registers a new manager.
        LoginManager.getInstance().registerCallback(callbackManager, this);

        // Each flag is assigned only when its key is present, so a missing key keeps the false
        // default.
        Bundle bundle  = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("order_history")){
                orderHistory = bundle.getBoolean("order_history");
            }
            if(bundle.containsKey("cart")){
                cart = bundle.getBoolean("cart");
            }
            if(bundle.containsKey("order_type")){
                orderType = bundle.getBoolean("order_type");
            }
            if(bundle.containsKey("favorite_home")){
                favoriteHome = bundle.getBoolean("favorite_home");
            }
            if(bundle.containsKey("favorite_menu_item")){
                favoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent for later getIntent() calls, but the flags were parsed in onCreate
        // only, so extras delivered to a reused activity do not change them.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        // WEB_ONLY restricts the Facebook login to its web-based flow.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);

        // DEFAULT_SIGN_IN plus requestIdToken and requestEmail yields an account whose email and
        // ID token onActivityResult passes to the presenter.
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        optionsBuilder.requestIdToken(AppConfig.getGoogleClientId(this));
        optionsBuilder.requestEmail();

        googleSignInClient = GoogleSignIn.getClient(this, optionsBuilder.build());
    }

    @Override
    public void setupViews() {
        // Each SignInClickListener receives this activity and a distinct code from 0 to 6, one
        // code per clickable view; the password field's editor action uses ActionEditorListener
        // with code 3.
        back.setOnClickListener(new SignInClickListener(this, 1));
        password.setOnEditorActionListener(new ActionEditorListener(this, 3));
        signIn.setOnClickListener(new SignInClickListener(this, 0));
        guest.setOnClickListener(new SignInClickListener(this, 2));
        facebook.setOnClickListener(new SignInClickListener(this, 3));
        google.setOnClickListener(new SignInClickListener(this, 4));
        signUp.setOnClickListener(new SignInClickListener(this, 5));
        forgotPassword.setOnClickListener(new SignInClickListener(this, 6));
    }

    @Override
    public void setPresenter(Object presenterObject) {
        // Throws ClassCastException if handed anything but a LoginPresenter; on success it
        // replaces the presenter built in onCreate.
        presenter = (LoginPresenter) presenterObject;
    }

    @Override
    public void setupTranslations() {
        ViewInflater.setTranslatedText("sign_in_message", message);
        ViewInflater.setTranslatedText("or", orGuest);
        ViewInflater.setTranslatedText("or", orSocial);
        ViewInflater.setTranslatedText("sign_in_social_account", social);
        // The two input hints are read straight from the session store's translations rather than
        // through ViewInflater.
        email.setHint(AppSessionStore.getInstance().getTranslation("email_address"));
        password.setHint(AppSessionStore.getInstance().getTranslation("password"));
        ViewInflater.setTranslatedButtonText("sign_in", signIn);
        // Only the guest button goes through Translations.setTranslatedText, which also takes a
        // literal English string.
        Translations.setTranslatedText("continue_guest", "Continue as Guest", guest);
        ViewInflater.setTranslatedText("dont_have_account", account);
        ViewInflater.setTranslatedText("sign_up", signUp);
        ViewInflater.setTranslatedText("forgot_password", forgotPassword);
    }

    @Override
    public void setupFonts() {
        // Only these four views get the light typeface; the rest keep whatever the layout sets.
        message.setTypeface(Fonts.getLightTypeface());
        signIn.setTypeface(Fonts.getLightTypeface());
        facebookLabel.setTypeface(Fonts.getLightTypeface());
        googleLabel.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void saveCustomerId(String customerId) {
        CartHelper.saveCustomerId(this, customerId);
    }

    @Override
    public void showError(String error) {
        showAlertDialog("", error);
    }

    @Override
    public void showNotice(String notice) {
        // An empty notice hides the email error line, and a non-empty one shows there and
        // dismisses open dialogs; a null notice throws NullPointerException at isEmpty.
        if(notice.isEmpty()){
            emailError.setVisibility(View.GONE);
        }else{
            emailError.setText(notice);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showWelcome(String welcome) {
        // Shares the emailError view with showNotice, so a welcome text and a notice overwrite
        // each other.
        if(welcome.isEmpty()){
            emailError.setVisibility(View.GONE);
        }else{
            emailError.setText(welcome);
            emailError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPasswordReset(String reset) {
        // Follows the same rule as showNotice (empty hides, text shows and closes dialogs), but on
        // the password error line.
        if(reset.isEmpty()){
            passwordError.setVisibility(View.GONE);
        }else{
            passwordError.setText(reset);
            passwordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public void showForgotPasswordSuccess(String forgot) {

    }

    @Override
    public void promptPhoneEntry(String customerId, String email, String password) {
        // The activity is not finished here, so it stays on the back stack behind phone entry.
        dismissDialogs();
        Intent intent = new Intent(SignInActivity.this, PhoneNumberActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        startActivity(intent);
    }

    @Override
    public void continueRegistration(boolean requirePG, String customerId, String email, String password, String phone) {
        dismissDialogs();
        Intent intent = new Intent(SignInActivity.this, CodeActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        // The requirePG argument travels under the "guest" key.
        intent.putExtra("guest", requirePG);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("phone_number", phone);
        startActivity(intent);
    }

    @Override
    public void showVerification(String string) {

    }

    @Override
    public void showLoading() {
        // Shows the signed_in toast, opens the next screen chosen by the flags, and finishes this
        // one.
        dismissDialogs();
        Toast.makeText(this, AppSessionStore.getInstance().getTranslation("signed_in"), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(SignInActivity.this, MainActivity.class);
        // Example: with orderType false, favoriteHome false and favoriteMenuItem true, a fresh
        // MainActivity intent gets menu=true and REORDER_TO_FRONT, and the cart extra set just
        // above is lost because the intent object is replaced. With all flags false, the original
        // intent keeps cart and adds home and menu with CLEAR_TOP.
        if(!orderType){
            intent.putExtra("cart", cart);
            if(favoriteHome){
                intent = new Intent(SignInActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if(favoriteMenuItem){
                intent = new Intent(SignInActivity.this, MainActivity.class);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else{
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }else{
            // orderType takes precedence over the other flags: OrderTypeActivity is brought to the
            // front without the cart extra.
            intent = new Intent(SignInActivity.this, OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // Every branch adds sign_in=true before the activity is started.
        intent.putExtra("sign_in", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the Google sign-in result
        if (requestCode == 1) {
            // Reads the account from the returned data; getResult throws ApiException when the
            // Google sign-in failed.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null){
                    showLoadingDialog();
                    // The presenter receives the account's email and the ID token requested in
                    // onResume.
                    presenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                }else{
                    showLoadingDialog();
                }
            }catch (ApiException ae){
                ae.printStackTrace();
                // showToast also dismisses any open dialog before the translated google_error text
                // appears.
                showToast(AppSessionStore.getInstance().getTranslation("google_error"));
            }
        }else {
            // Any other result goes to the login callback manager
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the session's pending action and its data before leaving, whichever branch
        // follows.
        AppSessionStore.getInstance().setPendingAction(null);
        AppSessionStore.getInstance().setPendingActionData(null);

        if(orderType){
            // When the screen was opened for order type, the caller gets RESULT_OK with an empty
            // intent instead of the default cancelled result.
            setResult(RESULT_OK, new Intent());
            finish();
        }else{
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onSuccess(LoginResult result) {
        // The result must be a LoginResult, or the cast throws ClassCastException.
        final AccessToken accessToken = result.getAccessToken();
        // The Graph response goes to Callback, which is built with the access token string, the
        // code 2 and this activity.
        Callback callback = new Callback(accessToken.getToken(), 2, this);
        GraphRequest request = GraphRequest.newMeRequest(accessToken, callback);
        // The request parameters come from Translations.get called with "fields" and "email".
        Bundle parameters = Translations.get("fields","email");
        request.setParameters(parameters);
        // executeAsync returns at once, and nothing here waits for the response.
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // A cancelled Facebook login closes dialogs and shows the translated facebook_error text,
        // while onError shows the library's own message instead.
        dismissDialogs();
        showToast(AppSessionStore.getInstance().getTranslation("facebook_error"));
    }

    @Override
    public void onError(FacebookException error) {
        dismissDialogs();
        showToast(error.getMessage());
    }

    @Override
    public void logEvent(String name, HashMap attributes, String property, double amount) {
        // The amount argument is forwarded as given.
        logEventAttributesMetric(name, attributes, property, amount);
    }

    public void showToast(String message) {
        // Serves the Facebook and Google failure paths, and clears any open dialog before the
        // short toast.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
