/*
 * Runs a guest sign-in screen that also accepts Google and Facebook logins and hands every result
 * to a LoginPresenter, which calls back through the SignInView methods. The launch intent's
 * boolean extras are copied into fields in onCreate. Those fields are forwarded to the code-entry
 * dialogs and decide where the screen goes once sign-in finishes. Before a verification dialog
 * opens, an SMS listener is registered, and activity results are split by request code between SMS
 * text, Google sign-in and the Facebook callback manager. onResume rebuilds the presenter start,
 * the Facebook callback manager and the Google client each time the screen returns.
 */
package com.ixravel.auth.views;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.verification.views.CodeDialogFragment;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import app.auth.listeners.CountryAdapter;
import app.auth.listeners.CountrySpinnerListener;
import app.auth.listeners.GuestActivityResultHandler;

import config.AppConfig;

import app.callbacks.LoginPresenter;
import app.callbacks.SignInView;

import app.ui.ConnectivityChangeListener;

import app.cart.AppSessionStore;

import views.ViewInflater;

import app.cart.CartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as both the presenter's view and the Facebook login callback, so login events and presenter
 * updates land in the same dialog and navigation logic.
 */
public class GuestActivity extends BaseActivity implements SignInView, com.facebook.FacebookCallback<LoginResult> {

    @BindView(R.id.back)
    Button back;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.first_name_label)
    TextView firstNameLabel;
    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.phone_number_prefix)
    Spinner phoneNumberPrefix;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.first_name_error)
    TextView firstNameError;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.guest)
    Button guest;
    @BindView(R.id.google)
    Button google;
    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.first_name_container)
    CardView firstNameContainer;
    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;

    public LoginPresenter presenter;

    /**
     * Default to false and are set only from matching launch extras in onCreate; showLoading reads
     * them to pick the next screen, and the dialog bundles carry all but elvetro and orderHistory
     * onward.
     */
    public boolean orderHistory = false, cart = false, orderType = false, favoriteHome = false, favoriteMenuItem = false, elvetro = false;

    public static final int DEFAULT_ZERO = 0;

    public final ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    public VerifyCodeDialogFragment verifyCodeDialogFragment;
    public CodeDialogFragment codeDialogFragment;
    /**
     * An empty string and -1 mean "not chosen yet"; setupViews fills both from the first allowed
     * country, if there is one.
     */
    public String dialCode = "";
    public int selectedPrefixPosition = -1;
    public GoogleSignInClient googleSignInClient;
    public CallbackManager signInListener;
    /**
     * At most one SMS receiver is held; each new registration first unregisters the previous one,
     * and onDestroy unregisters the last.
     */
    public ConnectivityChangeListener smsReceiver;
    public ActivityResultLauncher<Intent> firstResultLauncher;
    public ActivityResultLauncher<Intent> secondResultLauncher;

    @Override
    public final void showLoading() {

        if (codeDialogFragment != null) {
            codeDialogFragment.dismiss();
        }

        if (verifyCodeDialogFragment != null) {
            verifyCodeDialogFragment.dismiss();
        }

        dismissDialogs();
        Toast.makeText(this, AppSessionStore.getInstance().translate("signed_in"), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        // A elvetro start hands RESULT_OK back to the caller instead of choosing a screen by the
        // other flags.
        if (elvetro) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        } else {
            // Destination order: orderType goes to OrderTypeActivity; otherwise favoriteHome
            // reorders MainActivity to front, favoriteMenuItem does the same with "menu", and the
            // default clears the stack above MainActivity with "home". The "cart" extra survives
            // only in that default branch, because the other two replace the intent.
            if (!orderType) {
                intent.putExtra("cart", cart);
                if (favoriteHome) {
                    intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else if (favoriteMenuItem) {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("menu", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else {
                    intent.putExtra("home", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } else {
                intent = new Intent(this, OrderTypeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
        }

        intent.putExtra("sign_in", true);
        startActivity(intent);
        finish();
    }

    @Override
    public final void promptPhoneEntry(String customerId, String phone, String email) {
        dismissDialogs();

        if (codeDialogFragment != null) {
            codeDialogFragment.dismiss();
        }

        // Unregistering first prevents two receivers from staying registered for the same SMS
        // action when this runs more than once.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        smsReceiver = new ConnectivityChangeListener();
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        smsReceiver.listener = new GuestActivityResultHandler(this, 1);
        // SEND_PERMISSION limits delivery to broadcasts from senders holding that permission.
        registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {

        });
        task.addOnFailureListener(e -> {
        });



        // The dialog receives the flow flags so it can continue the same navigation after the code
        // is entered; "guest" is always false on this path.
        Bundle bundle = new Bundle();
        bundle.putBoolean("guest", false);
        bundle.putBoolean("order_history", orderHistory);
        bundle.putBoolean("cart", cart);
        bundle.putBoolean("order_type", orderType);
        bundle.putBoolean("favorite_home", favoriteHome);
        bundle.putBoolean("favorite_menu_item", favoriteMenuItem);
        bundle.putString("customer_id", customerId);
        bundle.putString("email", phone);
        bundle.putString("password", email);
        bundle.putString("phone_number", "");
        codeDialogFragment = new CodeDialogFragment();
        codeDialogFragment.setArguments(bundle);
        codeDialogFragment.show(getSupportFragmentManager(), "CodeDialogFragment");
    }

    @Override
    public final void showWelcome(String customerName) {

    }

    @Override
    public final void showForgotPasswordSuccess(String message) {

    }

    @Override
    public final void showPasswordReset(String token) {

    }

    @Override
    public final void continueRegistration(boolean guest, String birthday, String phone, String email, String name) {
        dismissDialogs();

        // If the code dialog is still visible it is only dismissed and no new SMS listener starts.
        // Otherwise a fresh receiver with handler mode 0 replaces any earlier one before the
        // verify dialog opens.
        if (codeDialogFragment != null && codeDialogFragment.getDialog() != null && codeDialogFragment.getDialog().isShowing()) {
            codeDialogFragment.dismiss();
        } else {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
            smsReceiver = new ConnectivityChangeListener();
            IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

            smsReceiver.listener = new GuestActivityResultHandler(this, 0);
            registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(aVoid -> {
            });
            task.addOnFailureListener(e -> {

            });
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("guest", guest);
        bundle.putBoolean("order_history", orderHistory);
        bundle.putBoolean("cart", cart);
        bundle.putBoolean("order_type", orderType);
        bundle.putBoolean("favorite_home", favoriteHome);
        bundle.putBoolean("favorite_menu_item", favoriteMenuItem);
        bundle.putString("customer_id", birthday);
        bundle.putString("email", phone);
        bundle.putString("password", email);
        bundle.putString("phone_number", name);

        verifyCodeDialogFragment = new VerifyCodeDialogFragment();
        verifyCodeDialogFragment.setArguments(bundle);
        verifyCodeDialogFragment.show(getSupportFragmentManager(), "VerifyCodeDialogFragment");

        // The registration method is logged only when the presenter has recorded one, that is,
        // when it is non-empty.
        if (!presenter.registrationMethod.isEmpty()) {
            CartHelper.logRegistrationMethod(this, presenter.registrationMethod);
        }
    }

    @Override
    public final void saveCustomerId(String customerId) {

    }

    @Override
    public final void showError(String errorMessage) {
        showAlertDialog("", errorMessage);
    }

    @Override
    public final void showMessage(String message) {
        // An empty message hides the phone error label. Any other text is shown there and the
        // progress dialogs are closed so the user can see it.
        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public final void showVerification(String message) {
        // Uses the same empty-hides rule as showMessage, but for the name field's error label.
        if (message.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(message);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast fails at runtime if anything other than a LoginPresenter is passed.
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public final void setupTranslations() {
        ViewInflater.setTranslatedText("log_in_as_guest_caps", title);
        back.setText(AppSessionStore.getInstance().translate("back"));
        // For these keys a built-in English fallback is given when the session store has no
        // translation.
        firstName.setHint(AppSessionStore.getInstance().translateWithDefault("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        ViewInflater.setTranslatedText("full_name", firstNameLabel);
        ViewInflater.setTranslatedText("phone_number", phoneNumberLabel);
        guest.setText(AppSessionStore.getInstance().translateWithDefault("sign_in_as_guest", "SIGN IN AS GUEST"));
        ViewInflater.setTranslatedText("or", or);
        google.setText(AppSessionStore.getInstance().translate("sign_in_with_google"));
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupViews() {

        // The Google button and its "or" divider appear only when the concept's social login
        // options contain "google".
        if (AppSessionStore.getInstance().getConcept().getSocialLoginOption().contains("google")) {
            or.setVisibility(View.VISIBLE);
            google.setVisibility(View.VISIBLE);
        } else {
            or.setVisibility(View.GONE);
            google.setVisibility(View.GONE);
        }



        // The start delays rise in steps of 50 ms from top to bottom, so the views slide in one
        // after another.
        animateSpringView(Techniques.SlideInUp, 300L, back, 8);
        animateSpringView(Techniques.SlideInUp, 300L, title, 8);
        animateSpringView(Techniques.SlideInUp, 350L, firstNameLabel, 8);
        animateSpringView(Techniques.SlideInUp, 400L, firstNameContainer, 8);
        animateSpringView(Techniques.SlideInUp, 450L, phoneNumberLabel, 8);
        animateSpringView(Techniques.SlideInUp, 500L, phoneNumberContainer, 8);
        animateSpringView(Techniques.SlideInUp, 550L, this.guest, 8);

        back.setOnClickListener(v -> onBackPressed());

        // addAll appends, so the list grows again on every call to setupViews.
        allowedCountries.addAll(AppSessionStore.getInstance().getConcept().getAllowedCountries());

        if (dialCode.isEmpty() && allowedCountries.size() > 0) {
            dialCode = allowedCountries.get(0).getDialCode();
        }

        if (selectedPrefixPosition == -1 && allowedCountries.size() > 0) {
            selectedPrefixPosition = 0;
        }

        phoneNumberPrefix.setOnItemSelectedListener(new CountrySpinnerListener(this, 1));

        final CountryAdapter countryAdapter = new CountryAdapter(this, allowedCountries);
        phoneNumberPrefix.setAdapter(countryAdapter);

        // The field's maximum length is 13 minus the dial code's digits. For "+973" that is 13 - 3
        // = 10 characters. The limit is computed from dialCode at this moment.
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - dialCode.replace("+", "").length())});
        phoneNumber.addTextChangedListener(new PhoneFormattingWatcher(this, 1));
        phoneNumber.setOnEditorActionListener(new ActionEditorListener(this, 2));
        this.guest.setOnClickListener(new GuestActivityClickListener(this, DEFAULT_ZERO));

        google.setOnClickListener(new GuestActivityClickListener(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest);
        ButterKnife.bind(this);

        presenter = new LoginPresenter(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("elvetro")) {
                elvetro = extras.getBoolean("elvetro");
            }

            if (extras.containsKey("order_history")) {
                orderHistory = extras.getBoolean("order_history");
            }
            if (extras.containsKey("cart")) {
                cart = extras.getBoolean("cart");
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

        // Both launchers must be registered in onCreate, before the activity starts; the handler's
        // second argument tells the two result paths apart.
        firstResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new GuestActivityResultHandler(this, 0));

        secondResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new GuestActivityResultHandler(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releases the SMS receiver still held, so it is not left registered after the activity is
        // gone.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }

        if (firstResultLauncher != null) {
            firstResultLauncher = null;
        }

        if (secondResultLauncher != null) {
            secondResultLauncher = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from another screen restarts the presenter
        // and replaces the Facebook callback manager and Google client with new instances.
        presenter.start();

        signInListener = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(signInListener, this);

        // Requests an ID token for the configured client id plus the email; both are needed before
        // GoogleSignIn.getClient builds the client.
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppConfig.getGoogleClientId(this))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {

        final AccessToken accessToken = loginResult.getAccessToken();
        // Fetches the logged-in user's profile with only the "email" field, then logs in with the
        // Facebook user id. A missing email becomes "", and a null profile ends in the Facebook
        // error instead.
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (item, response) -> {

                    if (item == null) {
                        dismissDialogs();
                        showError(AppSessionStore.getInstance().translate("facebook_error"));
                        return;
                    }

                    presenter.loginWithFacebook(accessToken.getUserId(), item.optString("email", ""));

                });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 6 with RESULT_OK carries an SMS body. Code 1 is the Google sign-in result. Every
        // other code goes to the Facebook callback manager.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            String message;
            String otp = "";
            message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

            if (message != null) {
                // The last six-digit number in the SMS is taken as the code
                Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                Matcher matcher = pattern.matcher(message);
                // Each match overwrites otp, so for "code 123456, ref 654321" the result is
                // "654321". If no match is found, an empty code is passed on.
                while (matcher.find()) {
                    otp = matcher.group(0);
                }

                if (codeDialogFragment != null) {
                    codeDialogFragment.setCode(otp);
                }
            }
        } else if (requestCode == 1) {
            final Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled; that
                // case and a null account both show the same translated error.
                final GoogleSignInAccount account = task.getResult(ApiException.class);

                if (account != null) {
                    presenter.loginWithGoogle(account.getEmail(), account.getId());
                } else {
                    showAlertDialog("", AppSessionStore.getInstance().translate("google_error"));
                }
            } catch (ApiException e) {
                e.printStackTrace();
                e.getMessage();
                showAlertDialog("", AppSessionStore.getInstance().translate("google_error"));
            }
        } else {
            signInListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCancel() {
        // A cancelled Facebook login closes the progress dialogs and shows the generic translated
        // error, not a cancellation message.
        dismissDialogs();
        showError(AppSessionStore.getInstance().translate("facebook_error"));
    }

    @Override
    public final void onError(FacebookException error) {
        dismissDialogs();
        showError(error.getMessage());
    }

    @Override
    public final void showNotice(String message) {
    }

    @Override
    public final void logEvent(String eventName, HashMap params, String orderId, double priceTotal) {
        // Forwards the event unchanged to the base activity's metrics logger.
        logEventAttributesMetric(eventName, params, orderId, priceTotal);
    }
}
