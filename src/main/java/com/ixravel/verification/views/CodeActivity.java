/*
 * Drives the phone verification code screen. It reads navigation flags and user details from the
 * launching intent, listens for an SMS Retriever broadcast, and shows a 60-second resend countdown
 * beside the code entry. The SignUpPresenter is created in onCreate. Each onResume rebuilds the
 * views, fonts and translated labels through the presenter's view, so setupViews must tolerate
 * running repeatedly. The countdown is cancelled in onPause and recreated on the next resume,
 * while the SMS receiver lives from onCreate until onDestroy. hideLoading forwards the flags to
 * VerifiedActivity and closes this screen.
 */
package com.ixravel.verification.views;

import common.Fonts;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import formatting.PriceFormatter;
import views.ViewInflater;
import app.verification.launcher.CodeActivityLauncher;
import app.login.SignUpPresenter;
import app.login.VerifyView;
import app.ui.ConnectivityChangeListener;
import app.cart.AppSessionStore;
import translation.Translations;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.mukesh.OtpView;
import com.ixravel.base.BaseActivity;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the VerifyView callbacks; several are left empty, so those presenter outcomes cause
 * no visible change on this screen.
 */
public class CodeActivity extends BaseActivity implements VerifyView {

    /**
     * Navigation flags read from the intent extras in onCreate; each stays false when its key is
     * absent, and all except guest are passed on to VerifiedActivity in hideLoading.
     */
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public boolean guest = false;

    /**
     * User details from the intent extras; they start empty, but a key present with a null value
     * makes getString return null. Only phoneNumberValue is displayed by this class.
     */
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String phoneNumberValue = "";

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.enter)
    TextView enter;

    @BindView(R.id.sent)
    TextView sent;

    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.count_message)
    TextView countMessage;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.resend_message)
    TextView resendMessage;

    @BindView(R.id.resend)
    TextView resend;

    @BindView(R.id.code)
    OtpView code;

    @BindView(R.id.count_container)
    LinearLayout countContainer;

    @BindView(R.id.verify)
    MaterialButton verify;

    public SignUpPresenter presenter;

    /**
     * Reassigned by every setupViews call and cancelled in onPause.
     */
    public CountDownTimer resendTimer;

    /**
     * Kept so that setupViews can detach the previous watcher before adding a new one, since
     * setupViews runs on every resume.
     */
    private InputFormatWatcher textWatcher;

    // smsReceiver checks for incoming OTP message
    public ConnectivityChangeListener smsReceiver;

    /**
     * Countdown length: 60000 ms is 60 s, which matches the 60 written into the seconds label by
     * setupTranslations.
     */
    public long resendIntervalMillis=60000;
    public static final int defaultFlag = 0;

    /**
     * Binds views, creates the presenter, registers the SMS receiver and starts the SMS Retriever
     * before parsing extras; layout setup itself waits for onResume.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);

        presenter = new SignUpPresenter(this);

        smsReceiver = new ConnectivityChangeListener();
        // The launcher wrapping this activity is handed to the receiver as its listener.
        smsReceiver.listener = new CodeActivityLauncher(this);

        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

        // The permission argument makes the receiver accept only broadcasts from senders holding
        // the Play services SEND permission.
        registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

        // Starts one SMS retrieval session; both listeners below ignore the outcome.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(result -> { });
        task.addOnFailureListener(e -> e.getMessage());

        // Extras are read only here; onNewIntent does not repeat this parsing.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {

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

            if (extras.containsKey("guest")) {
                guest = extras.getBoolean("guest");
            }

            if (extras.containsKey("customer_id")) {
                customerId = extras.getString("customer_id");
            }

            if (extras.containsKey("email")) {
                email = extras.getString("email");
            }

            if (extras.containsKey("password")) {
                password = extras.getString("password");
            }

            if (extras.containsKey("phone_number")) {
                phoneNumberValue = extras.getString("phone_number");
            }

        }



    }

    /**
     * Regular typeface for body text and the code field, light for the countdown number and the
     * resend link.
     */
    @Override
    public final void setupFonts() {
        phoneNumber.setTypeface(Fonts.getRegularTypeface());
        code.setTypeface(Fonts.getRegularTypeface());

        countMessage.setTypeface(Fonts.getRegularTypeface());
        count.setTypeface(Fonts.getLightTypeface());

        resendMessage.setTypeface(Fonts.getRegularTypeface());
        resend.setTypeface(Fonts.getLightTypeface());
    }

    /**
     * The count label is built from a translated template with "(x)" replaced by 60 passed through
     * PriceFormatter.format, so "(x) seconds" yields that formatted value followed by " seconds".
     */
    @Override
    public final void setupTranslations() {
        ViewInflater.setTranslatedText("phone_verification", title);
        ViewInflater.setTranslatedText("enter_verification_code", enter);
        Translations.setTranslatedText("verification_code_sent", "A verification code is sent to your number", sent);
        ViewInflater.setTranslatedButtonText("verify_number", verify);
        Translations.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        String seconds = AppSessionStore
                .getInstance()
                .translateWithDefault("resend_seconds", "(x) seconds")
                .replace("(x)", PriceFormatter.format(String.valueOf(60)));
        count.setText(seconds);
        Translations.setTranslatedText("resend_verification_code", "Didn't get the code?", resendMessage);
        Translations.setTranslatedText("resend", "Resend", resend);
    }

    /**
     * Runs on every resume, so each step must be repeatable: the old text watcher is removed
     * before a new one is added, and a fresh countdown replaces the one cancelled in onPause.
     */
    @Override
    public final void setupViews() {

        back.setOnClickListener(new CodeActivityClickListener(this, 2));

        // The raw phone number from the extras is shown after passing through
        // PriceFormatter.format.
        phoneNumber.setText(PriceFormatter.format(phoneNumberValue));

        if (textWatcher != null) {
            code.removeTextChangedListener(textWatcher);
        }
        textWatcher = new InputFormatWatcher(this, 0);
        code.addTextChangedListener(textWatcher);

        // start() returns the timer itself, so the running instance is what gets stored for later
        // cancellation.
        resendTimer = new CodeResendTimer(this, resendIntervalMillis, 0).start();
        countContainer.setVisibility(View.VISIBLE);

        verify.setOnClickListener(new CodeActivityClickListener(this, 0));

        resend.setOnClickListener(new CodeActivityClickListener(this, 1));
        // The resend link is made non-focusable and non-clickable as the countdown begins.
        resend.setFocusable(false);
        resend.setClickable(false);
    }

    /**
     * Shows the error in the base alert dialog with an empty title.
     */
    @Override
    public final void showError(String error) {
        showAlertDialog("", error);
    }

    @Override
    public final void showSendCodeError(String error) {

    }

    /**
     * Navigates onward rather than hiding anything: it opens VerifiedActivity with the five
     * navigation flags and finishes this screen, so Back does not return to code entry.
     */
    @Override
    public final void hideLoading() {

        Intent intent = new Intent(this, VerifiedActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);

        startActivity(intent);
        finish();
    }

    /**
     * Closes any open dialogs and shows the translated code-sent toast; the screen stays open.
     */
    @Override
    public final void navigateNext() {
        dismissDialogs();
        Toast.makeText(this, AppSessionStore.getInstance().translateWithDefault("verification_code_sent", "A verification code is sent to your number"),  Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void showLoginError(String error) {

    }

    @Override
    public final void showToast(String error) {

    }

    /**
     * Forwards to the base metrics logger with 0 as the summed value, whatever valueToSum holds.
     */
    @Override
    public final void logEvent(String event, HashMap properties, String keyValue, double valueToSum) {
        logEventAttributesMetric(event, properties, keyValue, 0);
    }

    /**
     * The cast throws ClassCastException for anything other than a SignUpPresenter.
     */
    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (SignUpPresenter) presenter;
    }


    /**
     * Handles request code 6 with RESULT_OK by reading the SMS text from the extra and filling the
     * code view. Every standalone six-digit run is matched and the last one wins: for "Code
     * 123456, ref 654321" the view receives 654321. A message with no match sets an empty string.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                // Get SMS message contents
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (message != null) {
                    // Extract the last 6 digit code
                    Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                    Matcher matcher = pattern.matcher(message);
                    String verificationCode = "";
                    while (matcher.find()) {
                        verificationCode = matcher.group(0);
                    }
                    code.setText(verificationCode);
                }
            }
        }
    }


    /**
     * Rebuilds views, fonts and labels in that order on each resume, reaching the setup methods
     * through the presenter's view field.
     */
    @Override
    public final void onResume() {
        super.onResume();
        presenter.view.setupViews();
        presenter.view.setupFonts();
        presenter.view.setupTranslations();
    }

    /**
     * Stores the new intent so later getIntent() calls see it; fields parsed in onCreate keep
     * their values.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Stops the countdown while the screen is hidden; setupViews starts a new full-length one on
     * resume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    /**
     * Pairs with the registration in onCreate, which always assigns smsReceiver before registering
     * it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister the SMS receiver
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }
}
