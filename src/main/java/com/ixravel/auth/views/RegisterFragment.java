/*
 * Shows the registration form inside a parent AuthFragment and acts as the SignInView for a
 * LoginPresenter created in onCreate. ButterKnife binds the layout in onCreateView, then
 * onViewCreated reads the concept's login option and starts the presenter. setupViews builds the
 * country spinner, input filters, listeners and language switcher from the session's concept, and
 * onResume plays a one-time entrance animation. Presenter messages land in per-field error labels,
 * while errors, loading, phone prompts and registration hand-offs go to the parent fragment by
 * casting getParentFragment(). Country list, dial code and selected index live in public fields,
 * and every listener is built with the fragment itself.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.daimajia.androidanimations.library.Techniques;
import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import app.auth.listeners.CountryAdapter;
import app.auth.listeners.CountrySpinnerListener;
import app.callbacks.LoginPresenter;
import app.callbacks.SignInView;

import translation.Translations;

import ui.BaseAppFragment;

import views.ViewInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

/**
 * Each SignInView callback either updates one bound view or delegates to AuthFragment, so the
 * parent must be an AuthFragment or the cast throws ClassCastException.
 */
public class RegisterFragment extends BaseAppFragment implements SignInView {

    /**
     * setupViews fills this from the concept's allowed countries and disables it when exactly one
     * is allowed.
     */
    @BindView(R.id.phone_number_prefix)
    Spinner phoneNumberPrefix;
    @BindView(R.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R.id.phone_number_container)
    CardView phoneNumberContainer;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.full_name_container)
    CardView fullNameContainer;
    @BindView(R.id.full_name_error)
    TextView fullNameError;
    @BindView(R.id.full_name_label)
    TextView fullNameLabel;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.username_container)
    CardView emailAddressContainer;
    @BindView(R.id.username)
    EditText emailAddress;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.password_container)
    CardView passwordContainer;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.or)
    TextView or;
    @BindView(R.id.google)
    CardView google;
    @BindView(R.id.tvGoogle)
    TextView tvGoogle;
    @BindView(R.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R.id.password_label)
    TextView passwordLabel;
    @BindView(R.id.password_error)
    TextView passwordError;
    @BindView(R.id.username_error)
    TextView emailAddressError;
    @BindView(R.id.username_label)
    TextView emailAddressLabel;
    @BindView(R.id.language_container)
    ConstraintLayout languageContainer;
    @BindView(R.id.language_segmented)
    SegmentedButtonGroup languageSegmented;
    @BindView(R.id.french)
    SegmentedButton french;
    @BindView(R.id.arabic)
    SegmentedButton arabic;
    @BindView(R.id.english)
    SegmentedButton english;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.ivHidePassword)
    ImageView ivHidePassword;


    public boolean initialized = true;
    /**
     * Cleared on the first onResume so the slide-in sequence plays once per instance; because
     * onCreate calls setRetainInstance(true), it stays false across configuration changes.
     */
    public boolean animationPending = true;
    /**
     * setupViews rebuilds it with clear then addAll, so it mirrors the concept's allowed
     * countries; being final, the spinner adapter always receives this same list object.
     */
    public final ArrayList<AllowedCountries> countries = new ArrayList<>();
    /**
     * Empty until setupViews copies the first country's code; once non-empty setupViews keeps it,
     * and its digit count shrinks the phone field's maximum length.
     */
    public String dialCode = "";
    /**
     * -1 means no country chosen; setupViews sets 0 when the list is non-empty and leaves any
     * other value untouched.
     */
    public int selectedCountryIndex = -1;
    /**
     * Created in onCreate with this fragment as its view, and replaceable through setPresenter.
     */
    public LoginPresenter presenter;

    /**
     * Read in onViewCreated; EMAIL shows the email field and adds it to the entrance animation,
     * any other value hides it.
     */
    public LoginOption loginOption;


    /**
     * An empty message hides the full-name error label and anything else shows it. A null message,
     * or a label not yet bound, throws NullPointerException, which is swallowed so the call does
     * nothing.
     */
    @Override
    public void showVerification(String message) {
        try {
            if (message.isEmpty()) {
                fullNameError.setVisibility(View.GONE);
            } else {
                fullNameError.setText(message);
                fullNameError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public void showForgotPasswordSuccess(String s) {

    }

    /**
     * Same empty-means-hide rule as showVerification, applied to the phone error label.
     */
    @Override
    public void showMessage(String message) {
        try {
            if (message.isEmpty()) {
                phoneNumberError.setVisibility(View.GONE);
            } else {
                phoneNumberError.setText(message);
                phoneNumberError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Writes to the email error label; showWelcome writes to the same label, so whichever runs
     * last decides what is shown.
     */
    @Override
    public void showNotice(String message) {
        try {
            if (message.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Same rule, applied to the password error label.
     */
    @Override
    public void showPasswordReset(String message) {
        try {
            if (message.isEmpty()) {
                passwordError.setVisibility(View.GONE);
            } else {
                passwordError.setText(message);
                passwordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Hands the collected registration data to the parent; with no parent the null cast leads to
     * NullPointerException.
     */
    @Override
    public void continueRegistration(boolean requirePG, String customerId, String email, String password, String phone) {
        ((AuthFragment) getParentFragment()).continueRegistration(requirePG, customerId, email, password, phone);
    }


    @Override
    public void showWelcome(String message) {
        try {
            if (message.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public void saveCustomerId(String customerId) {

    }

    @Override
    public void showError(String message) {
        ((AuthFragment) getParentFragment()).showError(message);
    }

    @Override
    public void showLoading() {
        ((AuthFragment) getParentFragment()).showLoading();
    }

    @Override
    public void promptPhoneEntry(String customerId, String email, String password) {
        ((AuthFragment) getParentFragment()).promptPhoneEntry(customerId, email, password);
    }

    /**
     * The activity is reached through the parent fragment; if it is detached the result is null
     * and the event is dropped, and a host that is not a BaseActivity throws ClassCastException.
     */
    @Override
    public void logEvent(String eventTitle, HashMap eventAttributes, String facebookEvent, double value) {
        FragmentActivity activity = ((AuthFragment) getParentFragment()).getActivity();
        if (activity != null) {
            ((BaseActivity) activity).logEventAttributesMetric(eventTitle, eventAttributes, facebookEvent, value);
        }
    }

    @Override
    public void setupFonts() {


    }


    /**
     * Hints and the button text use translateWithDefault with an English fallback, while labels go
     * through key-based helpers; every target is a bound field, so this needs onCreateView to have
     * run.
     */
    @Override
    public void setupTranslations() {

        firstName.setHint(AppSessionStore.getInstance().translateWithDefault("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        Translations.applyTranslation("full_name", "FULL NAME", fullNameLabel);
        ViewInflater.applyTranslation("phone_number", phoneNumberLabel);
        ViewInflater.applyTranslation("email_address", emailAddressLabel);
        ViewInflater.applyTranslation("password", passwordLabel);

        password.setHint(AppSessionStore.getInstance().translateWithDefault("please_type_your_password_here", "Please type your password here"));
        register.setText(AppSessionStore.getInstance().translateWithDefault("register", "REGISTER"));

        ViewInflater.applyTranslation("or", or);
        ViewInflater.applyTranslation("sign_in_with_google", tvGoogle);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and with it the presenter, country state and animation flag, across
        // configuration changes.
        setRetainInstance(true);
        presenter = new LoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_register, container, false);
        // Fills every @BindView field; all later callbacks depend on this having run.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the presenter starts, since setupViews and onResume branch on it.
        loginOption = AppSessionStore.getInstance().getConcept().getLoginOption();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The form is made visible on every resume, while the slide-in below runs only once.
        container.setVisibility(View.VISIBLE);
        if (animationPending) {
            animationPending = false;
            try {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    // The second argument grows by 50 per view from 300 to 650, then 750, 900, 950
                    // and 1000; the email pair at 500 and 550 is added only for EMAIL login.
                    activity.animateSpringView(Techniques.SlideInUp, 300, fullNameLabel, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, (long) (350), fullNameContainer, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, (long) (400), phoneNumberLabel, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, (long) (450), phoneNumberContainer, View.GONE);
                    if (loginOption == LoginOption.EMAIL) {
                        activity.animateSpringView(Techniques.SlideInUp, (long) (500), emailAddressLabel, View.GONE);
                        activity.animateSpringView(Techniques.SlideInUp, (long) (550), emailAddressContainer, View.GONE);
                    }
                    activity.animateSpringView(Techniques.SlideInUp, (long) (600), passwordLabel, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, (long) (650), passwordContainer, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, (long) (750), register, View.GONE);
                    activity.animateSpringView(Techniques.SlideInUp, (long) (900), languageContainer, View.GONE);
                    String socialLogin = AppSessionStore.getInstance().getConcept().getSocialLoginOption();
                    // Social login shows only when the option is non-null, non-empty and not
                    // "apple" in any case; then the Google card appears only if the text contains
                    // lowercase "google". E.g. "apple" hides both, while "google,apple" shows both
                    // because equalsIgnoreCase compares the whole string.
                    if (socialLogin != null && !socialLogin.isEmpty() && !socialLogin.equalsIgnoreCase("apple")) {
                        activity.animateSpringView(Techniques.SlideInUp, (long) (950), or, View.GONE);
                        if (socialLogin.contains("google")) {
                            activity.animateSpringView(Techniques.SlideInUp, (long) (1000), google, View.GONE);
                        } else {
                            google.setVisibility(View.GONE);
                        }
                    } else
                    {
                        or.setVisibility(View.GONE);
                        google.setVisibility(View.GONE);
                    }

                }
            } catch (Exception ignored) {
                // animationPending is already false here, so a failure, such as a host that is not
                // a BaseActivity, is printed and never retried.
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything other than a LoginPresenter throws ClassCastException.
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void setupViews() {

        String secondLanguage = AppSessionStore.getInstance().getConcept().getSecondaryLanguage();
        if (secondLanguage == null || secondLanguage.isEmpty()) {
            // INVISIBLE keeps the switcher's layout space, unlike GONE.
            languageContainer.setVisibility(View.INVISIBLE);
        }


        String socialLogin = AppSessionStore.getInstance().getConcept().getSocialLoginOption();

        // This only turns the Google row on and never off; hiding happens in onResume.
        if (socialLogin != null && socialLogin.contains("google")) {

            or.setVisibility(View.VISIBLE);
            google.setVisibility(View.VISIBLE);

        }
        if (loginOption == LoginOption.EMAIL) {
            emailAddressContainer.setVisibility(View.VISIBLE);
            emailAddressLabel.setVisibility(View.VISIBLE);
        } else {
            emailAddressContainer.setVisibility(View.GONE);
            emailAddressLabel.setVisibility(View.GONE);
        }


        // Counts allowed countries; with exactly one, the spinner loses its background and is
        // disabled, fixing the single dial code.
        int supportedLanguages = AppSessionStore.getInstance().getConcept().getAllowedCountries().size();

        if (supportedLanguages == 1) {
            phoneNumberPrefix.setBackground(null);
            phoneNumberPrefix.setEnabled(false);
        }


        // Clearing first stops repeated setupViews calls from duplicating entries.
        countries.clear();
        countries.addAll(AppSessionStore.getInstance().getConcept().getAllowedCountries());

        // Set initial dial code to first country in list
        if (dialCode.isEmpty() && !countries.isEmpty()) {
            dialCode = countries.get(0).getDialCode();
        }
        // Set initial selected country index
        if (selectedCountryIndex == -1) {
            if (countries.size() > 0) {
                selectedCountryIndex = 0;
            }
        }
        ((Spinner) phoneNumberPrefix).setOnItemSelectedListener(new CountrySpinnerListener(this, 3));


        // Assign our custom adapter
        CountryAdapter adapter = new CountryAdapter(requireContext(), countries);
        phoneNumberPrefix.setAdapter(adapter);


        // Maximum digits equal 13 minus the dial-code digits: "+973" gives 13 - 3 = 10, and an
        // empty dialCode leaves 13. The value is computed from dialCode as it stands when
        // setupViews runs.
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13 - dialCode.replace("+", "").length())});


        // Both watchers share one class and receive the fragment plus a distinct integer: 0 for
        // the phone field, 1 for the password field.
        RegisterTextWatcher watcher = new RegisterTextWatcher(this, 0);
        RegisterTextWatcher watcher2 = new RegisterTextWatcher(this, 1);

        phoneNumber.addTextChangedListener(watcher);
        password.addTextChangedListener(watcher2);

        // Click listeners are told apart by the integer: 0 for the password-visibility icon, 1 for
        // register, 2 for the Google card.
        ivHidePassword.setOnClickListener(new RegisterClickListener(this, 0));
        register.setOnClickListener(new RegisterClickListener(this, 1));
        google.setOnClickListener(new RegisterClickListener(this, 2));


        // Buttons are only ever made visible here; matching ignores case, so "FR" or "en-US" also
        // count, and any other code is skipped.
        List<String> languages = new ArrayList<>(AppSessionStore.getInstance().getConcept().getLanguages());
        if (languages.size() > 0) {
            for (String language : (ArrayList<String>) languages) {
                if (language.equalsIgnoreCase("fr")) {
                    french.setVisibility(View.VISIBLE);
                } else if (language.equalsIgnoreCase("en-us")){
                    english.setVisibility(View.VISIBLE);
                }
                else if (language.equalsIgnoreCase("ar-sa")){
                    arabic.setVisibility(View.VISIBLE);
                }
            }
        }


        int btnLanguagePosition;
        // Arabic is checked before French, and anything else falls back to position 2.
        if (AppHelper.getInstance().isArabic()) {
            btnLanguagePosition = 0;
        } else if (AppHelper.getInstance().isFrench()) {
            btnLanguagePosition = 1;
        } else {
            btnLanguagePosition = 2;
        }


        // The position is set before the listener is attached, so this initial selection never
        // reaches LanguageSelectionListener.
        languageSegmented.setPosition(btnLanguagePosition, true);
        languageSegmented.setOnPositionChangedListener(new LanguageSelectionListener(this));


    }

    @Override
    public void setCartExpiry() {
    }
}
