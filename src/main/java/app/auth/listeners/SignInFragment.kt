/*
 * Sign-in screen that binds its layout views by hand, hands user actions to a LoginPresenter and
 * shows the presenter's results inline or through the host AuthView. The host is found in
 * onAttach, the presenter is made once in onCreate, views are bound in onCreateView, and
 * onViewCreated reads the login option before starting the presenter. setupViews, onResume and
 * setupTranslations all read the lateinit loginOption, so they must run only after onViewCreated
 * has assigned it. Because retainInstance is set, the country list, dial code, selected country
 * and firstResume survive view re-creation, while binding is cleared in onDestroyView and listener
 * in onDestroy.
 */
package app.auth.listeners

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import app.binding.AuthBinding
import app.binding.LanguageSelectorBinding
import app.callbacks.LoginPresenter
import app.callbacks.SignInView
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.cart.SessionStore
import app.cart.CartHelper
import translation.Translations
import app.typeref.ViewFinder
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.daimajia.androidanimations.library.Techniques
import com.google.android.material.button.MaterialButton
import com.jasmisbahrain.android.R
import com.ixravel.auth.views.AuthFragment
import com.ixravel.auth.views.ForgotPasswordDialogFragment
import com.ixravel.auth.views.PhoneFormattingWatcher
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import com.ixravel.solosdk.api.models.objects.LoginOption
import ui.BaseAppFragment

class SignInFragment : BaseAppFragment(), SignInView {
    /**
     * Set by onCreateView and cleared by onDestroyView; most uses go through safe calls, so
     * presenter callbacks that arrive while no view exists change nothing on screen.
     */
    @JvmField var binding: AuthBinding? = null
    /**
     * Built in onCreate and can be replaced through setPresenter; onViewCreated dereferences it
     * with !!, so it must be non-null by then.
     */
    @JvmField var presenter: LoginPresenter? = null
    /**
     * Chosen in onAttach and cleared in onDestroy; when it is null, the safe calls do nothing, but
     * logEvent and the first onResume throw.
     */
    @JvmField var listener: AuthView? = null
    /**
     * Entrance animation gate; it lives on the retained instance, so the animation runs only on
     * the first resume of this fragment object and not after the view is re-created.
     */
    @JvmField var firstResume = true
    @JvmField var forgotPasswordDialog: ForgotPasswordDialogFragment? = null
    /**
     * lateinit, so reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var loginOption: LoginOption
    @JvmField var pendingLoad = true
    @JvmField var timestamp = 0L
    @JvmField var isActive = true
    /**
     * Refilled from the session's allowed countries in each setupViews call and shared with the
     * CountryAdapter, so the spinner shows exactly this list.
     */
    @JvmField val countries: ArrayList<AllowedCountries> = ArrayList()
    /**
     * Empty until setupViews takes the first country's code; after that setupViews keeps it, and
     * it sets the maximum phone number length.
     */
    @JvmField var dialCode: String = ""
    /**
     * -1 means no country is chosen yet; setupViews moves it to 0 once the list has entries.
     */
    @JvmField var selectedCountry: Int = -1
    override fun showLoading() {
        listener?.showLoading()
    }

    /**
     * Throws if listener is null or is not an AuthFragment; the attributes map is cast to String
     * keys and values without a check.
     */
    override fun logEvent(eventName: String?, attributes: HashMap<*, *>?, variantName: String?, value: Double) {
        val context = (listener!! as AuthFragment).activity
        if (context != null)
            (context as BaseActivity).logEventAttributesMetric(eventName, attributes as HashMap<String, String>?, variantName, value)

    }

    override fun showVerification(error: String) {

    }

    override fun showNotice(error: String) {

    }

    override fun promptPhoneEntry(customerId: String, email: String, password: String) {
        listener?.promptPhoneEntry(customerId, email, password)
    }

    override fun continueRegistration(flag: Boolean, customerId: String, email: String, password: String, phoneNumber: String) {
        listener?.continueWithAccount(flag, customerId, email, password, phoneNumber)
    }

    /**
     * The forgot-password dialog is closed first, then any host dialogs, and then the host shows
     * the success text as an alert with an empty title.
     */
    override fun showForgotPasswordSuccess(success: String) {
        forgotPasswordDialog?.dismiss()
        listener?.dismissDialogs()
        listener?.showAlertDialog("", success)
    }

    fun showToast(message: String?) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * An empty message hides the username error; host dialogs are dismissed in both cases, even
     * when binding is null.
     */
    override fun showWelcome(error: String) {
        binding?.apply{
            if (error.isEmpty())
                usernameError.visibility = GONE
            else {
                usernameError.text = error
                usernameError.visibility = VISIBLE
            }
        }
        listener?.dismissDialogs()
    }

    override fun showMessage(error: String) {
        // The forgot-password dialog's number is checked by this page's presenter: its message
        // shows in the dialog, where the user is.
        val forgot = forgotPasswordDialog
        // While the dialog is showing, the early return leaves the inline phone error as it is,
        // and host dialogs are dismissed only when the message is not empty.
        if (forgot?.dialog?.isShowing == true) {
            forgot.showPasswordReset(error)
            if (error.isNotEmpty()) listener?.dismissDialogs()
            return
        }
        binding?.apply{
            if (error.isEmpty())
                phoneNumberError.visibility = GONE
            else {
                phoneNumberError.text = error
                phoneNumberError.visibility = VISIBLE
            }
        }
    }

    /**
     * The dialog's error is cleared with an empty string, and then the host reports the error.
     */
    override fun showError(error: String) {
        forgotPasswordDialog?.showError("")
        listener?.showError(error)
    }

    /**
     * Unlike showWelcome, host dialogs are dismissed here only when the view is bound, because the
     * dismiss call sits inside the let on passwordError.
     */
    override fun showPasswordReset(error: String) {
        binding?.passwordError?.let {hook ->
            if (error.isEmpty())
                hook.visibility = GONE
            else {
                hook.text = error
                hook.visibility = VISIBLE
            }
            listener?.dismissDialogs()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // An activity that implements AuthView comes before a parent fragment; if neither
        // implements it, listener is null.
        listener = when {
            context is AuthView -> context
            parentFragment is AuthView -> parentFragment as AuthView
            else -> null
        }
    }

    override fun setPresenter(presenter: Any?) {
        // A value that is not a LoginPresenter throws ClassCastException, and null also throws,
        // because the cast is to a non-null type.
        this.presenter = presenter as LoginPresenter
    }

    override fun saveCustomerId(customerId: String) {
        // requireContext throws if the fragment is not attached when the presenter calls this.
        CartHelper.saveCustomerId(requireContext(), customerId)
    }

    override fun setCartExpiry() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its fields across configuration changes, so the presenter is
        // built once per instance.
        retainInstance = true
        presenter = LoginPresenter(this)
    }

    /**
     * Looks up each required child in turn and returns the ScrollView root once all of them are
     * found. Otherwise it throws a NullPointerException that names the first missing id, which is
     * taken from missingId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.cardView2
        // do/while(false) with a labelled break acts as a single exit: any failed lookup jumps to
        // the throw below, with missingId already set to that view's id. For example, a layout
        // without R.id.password breaks out at that lookup and reports the resource name of
        // R.id.password.
        bind@ do {
            // cardView2 is only checked for presence; it is not part of the binding.
            if ((ViewFinder.findChildViewById(R.id.cardView2, view) as CardView?) == null) break@bind
            missingId = R.id.forgot_password
            val forgotPassword = ViewFinder.findChildViewById(R.id.forgot_password, view) as TextView? ?: break@bind
            missingId = R.id.google
            val google = ViewFinder.findChildViewById(R.id.google, view) as CardView? ?: break@bind
            missingId = R.id.guest
            val guest = ViewFinder.findChildViewById(R.id.guest, view) as MaterialButton? ?: break@bind
            missingId = R.id.ivHidePassword
            val ivHidePassword = ViewFinder.findChildViewById(R.id.ivHidePassword, view) as ImageView? ?: break@bind
            missingId = R.id.language
            val languageView = ViewFinder.findChildViewById(R.id.language, view) ?: break@bind
            val language = LanguageSelectorBinding.bind(languageView)
            missingId = R.id.linearLayout2
            val linearLayout2 = ViewFinder.findChildViewById(R.id.linearLayout2, view) as LinearLayout? ?: break@bind
            missingId = R.id.or
            val or = ViewFinder.findChildViewById(R.id.or, view) as TextView? ?: break@bind
            missingId = R.id.password
            val password = ViewFinder.findChildViewById(R.id.password, view) as EditText? ?: break@bind
            missingId = R.id.password_container
            val passwordContainer = ViewFinder.findChildViewById(R.id.password_container, view) as CardView? ?: break@bind
            missingId = R.id.password_error
            val passwordError = ViewFinder.findChildViewById(R.id.password_error, view) as TextView? ?: break@bind
            missingId = R.id.password_label
            val passwordLabel = ViewFinder.findChildViewById(R.id.password_label, view) as TextView? ?: break@bind
            missingId = R.id.phone_number
            val phoneNumber = ViewFinder.findChildViewById(R.id.phone_number, view) as EditText? ?: break@bind
            missingId = R.id.phone_number_container
            val phoneNumberContainer = ViewFinder.findChildViewById(R.id.phone_number_container, view) as CardView? ?: break@bind
            missingId = R.id.phone_number_error
            val phoneNumberError = ViewFinder.findChildViewById(R.id.phone_number_error, view) as TextView? ?: break@bind
            missingId = R.id.phone_number_label
            val phoneNumberLabel = ViewFinder.findChildViewById(R.id.phone_number_label, view) as TextView? ?: break@bind
            missingId = R.id.phone_number_prefix
            val phoneNumberPrefix = ViewFinder.findChildViewById(R.id.phone_number_prefix, view) as AppCompatSpinner? ?: break@bind
            missingId = R.id.sign_in
            val signIn = ViewFinder.findChildViewById(R.id.sign_in, view) as MaterialButton? ?: break@bind
            missingId = R.id.tvGoogle
            val tvGoogle = ViewFinder.findChildViewById(R.id.tvGoogle, view) as TextView? ?: break@bind
            missingId = R.id.username
            val username = ViewFinder.findChildViewById(R.id.username, view) as EditText? ?: break@bind
            missingId = R.id.username_container
            val usernameContainer = ViewFinder.findChildViewById(R.id.username_container, view) as CardView? ?: break@bind
            missingId = R.id.username_error
            val usernameError = ViewFinder.findChildViewById(R.id.username_error, view) as TextView? ?: break@bind
            missingId = R.id.username_label
            val usernameLabel = ViewFinder.findChildViewById(R.id.username_label, view) as TextView? ?: break@bind
            // Throws ClassCastException if the layout's root is not a ScrollView.
            val root = view as ScrollView
            binding = AuthBinding(
                    root, forgotPassword, google, guest,
                    ivHidePassword, language, linearLayout2, or, password, passwordContainer,
                    passwordError, passwordLabel, phoneNumber, phoneNumberContainer, phoneNumberError,
                    phoneNumberLabel, phoneNumberPrefix, signIn, tvGoogle, username,
                    usernameContainer, usernameError, usernameLabel
            )
            return root
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupFonts() {

    }

    /**
     * Applies the session concept to the bound views: social buttons, phone or email field,
     * country spinner, input filters, listeners and language selector. It does nothing when no
     * view is bound.
     */
    override fun setupViews() {
        val socialLogin = AppSessionStore.getInstance().concept.socialLoginOption
        binding?.also {
            // An empty social option hides the divider and both social buttons. Otherwise "apple"
            // hides only the divider, and the guest and Google buttons are shown when the option
            // starts with "solo-guest" or "google"; if it doesn't, they keep their layout
            // visibility.
            if (socialLogin.isNotEmpty()) {
                val authOthers = binding?.or
                authOthers?.visibility = if (socialLogin == "apple") GONE else VISIBLE
                val guestLogin = binding?.guest
                val googleLogin = binding?.google
                if (socialLogin.startsWith("solo-guest") && guestLogin != null)
                    guestLogin.visibility = VISIBLE
                if (socialLogin.startsWith("google")) googleLogin?.visibility = VISIBLE
            } else {
                binding?.or?.visibility = GONE
                binding?.google?.visibility = GONE
                binding?.guest?.visibility = GONE
            }

            val phoneLo: CardView = it.phoneNumberContainer
            val emailLo: CardView = it.usernameContainer
            // Any option other than EMAIL shows the phone field. The visible field is prefilled
            // from the "SigninUsername" preference, with an empty default.
            if (loginOption != LoginOption.EMAIL) {
                phoneLo.visibility = VISIBLE
                emailLo.visibility = GONE
                binding?.phoneNumber?.setText(AppSessionStore.getInstance().preferences.getString("SigninUsername",""))
            } else {
                emailLo.visibility = VISIBLE
                phoneLo.visibility = GONE
                binding?.username?.setText(AppSessionStore.getInstance().preferences.getString("SigninUsername",""))

            }

            val sizeOfCountries = AppSessionStore.getInstance().concept.allowedCountries.size
            binding?.phoneNumberPrefix?.let { spinner ->
                if (sizeOfCountries == 1) {
                    spinner.background = null
                    spinner.isEnabled = false
                }

                // The list lives on the retained instance and is replaced on each call, not
                // appended to.
                countries.clear()
                countries.addAll(
                        AppSessionStore.getInstance().concept.allowedCountries
                )


                // The check for an empty dialCode means a dial code kept on the retained instance
                // is not reset to the first country when the view is rebuilt.
                if (dialCode.isEmpty() && countries.isNotEmpty())
                    dialCode = countries[0].dialCode

                if (selectedCountry == -1 && countries.size > 0) {
                    selectedCountry = 0
                }

                // The listener is set before the adapter, so it is already in place when the
                // adapter is attached.
                spinner.onItemSelectedListener = CountrySpinnerListener(this@SignInFragment, 4)
                spinner.adapter = CountryAdapter(requireContext(), countries)
            }

            // The phone number and the dial code digits together are capped at 13. For example,
            // dialCode "+44" becomes "44", two digits, so at most 11 characters can be typed. The
            // cap uses dialCode as it stands during this call, and the assignment replaces any
            // filters already on the field.
            binding?.phoneNumber?.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(13 - dialCode.replace("+", "").length))

            binding?.phoneNumber?.addTextChangedListener(PhoneFormattingWatcher(this, 4))
            binding?.password?.addTextChangedListener(InputTextWatcher(it, this))
            binding?.password?.setOnEditorActionListener(EditorActionHandler(this, 1))



            // ivHidePassword and signIn share LoginClickListener with the binding and are told
            // apart only by the last argument; the three AuthActionClickListener buttons below
            // work the same way.
            binding?.ivHidePassword
                    ?.setOnClickListener(
                            LoginClickListener(this, it, 0)
                    )

            binding?.signIn
                    ?.setOnClickListener(
                            LoginClickListener(this, it, 1)
                    )

            binding?.forgotPassword
                    ?.setOnClickListener(
                            AuthActionClickListener(
                                    this,
                                    0
                            )
                    )

            binding?.guest
                    ?.setOnClickListener(
                            AuthActionClickListener(
                                    this,
                                    1
                            )
                    )

            binding?.google
                    ?.setOnClickListener(
                            AuthActionClickListener(
                                    this,
                                    2
                            )
                    )

            // Each of the three selector views is tied to one language code, matched without
            // regard to case; a view whose code is missing from the concept's languages is hidden.
            val languages = AppSessionStore.getInstance().concept.languages.toList()

            binding?.language?.let { languageSelector ->
                languageSelector.extraView.visibility =
                        if (languages.any { value -> value.equals("fr", true) }) VISIBLE else GONE

                (languageSelector.secondaryView as View).visibility =
                        if (languages.any { value -> value.equals("en-us", true) }) VISIBLE else GONE

                languageSelector.englishButton.visibility =
                        if (languages.any { value -> value.equals("ar-sa", true) }) VISIBLE else GONE
            }

            (binding?.language?.buttonGroup as SegmentedButtonGroup?)?.let { group ->
                val position = when {
                    // Arabic takes position 0 and French takes 1; any other language takes 2.
                    AppHelper.getInstance().isArabic -> 0
                    AppHelper.getInstance().isFrench -> 1
                    else -> 2
                }
                group.setPosition(position, true)
                // The listener is attached after setPosition, so it is not yet registered while
                // the initial position is set.
                group.setOnPositionChangedListener(
                        LanguageSegmentListener(
                                this,
                                group,
                                it
                        )
                )
            }

            it.username.requestFocus()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before presenter.start(), because the setup and resume code reads this
        // field.
        loginOption = AppSessionStore.getInstance().concept.loginOption
        presenter!!.start()
    }

    /**
     * Runs only on the first resume: it shows the field matching the login option, then has the
     * host slide views in with delays rising from 300 ms to 800 ms.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            binding?.apply {
                usernameLabel.visibility = VISIBLE
                if(loginOption != LoginOption.EMAIL) {
                    phoneNumberContainer.visibility = VISIBLE
                    usernameContainer.visibility = GONE
                } else {
                    usernameContainer.visibility = VISIBLE
                    phoneNumberContainer.visibility = GONE
                }
            }

            // Throws if no AuthView host was found in onAttach.
            val authListener = listener!!
            binding?.apply {
                val ani = Techniques.SlideInUp
                authListener.animateView(ani, 300L, usernameLabel, GONE)
                // Only the visible input, phone or username, is animated, which mirrors the choice
                // made just above.
                val layoutHook: CardView = if (loginOption != LoginOption.EMAIL) phoneNumberContainer else usernameContainer
                authListener.animateView(ani, 350L, layoutHook, GONE)
                authListener.animateView(ani, 400L, passwordLabel, GONE)
                authListener.animateView(ani, 450L, passwordContainer, GONE)
                authListener.animateView(ani, 500L, signIn, GONE)
                authListener.animateView(ani, 550L, forgotPassword, GONE)
                authListener.animateView(ani, 800L, language.contentLayout, GONE)
                // This local shadows the loginOption field: inside this block the name means the
                // social login string, not the LoginOption.
                val loginOption = AppSessionStore.getInstance().concept.socialLoginOption
                // Social views are animated only for a non-empty option other than "apple", with
                // the divider at 600 ms, guest at 650 ms and Google at 700 ms; any button whose
                // prefix does not match is hidden.
                if (loginOption.isNotEmpty() && loginOption != "apple") {
                    authListener.animateView(ani, 600L, or, GONE)
                    if (loginOption.startsWith("solo-guest"))
                        authListener.animateView(ani, 650L, guest, GONE)
                    else
                        guest.visibility = GONE

                    if (loginOption.startsWith("google"))
                        authListener.animateView(ani, 700L, google, GONE)
                    else
                        binding?.google?.visibility = GONE
                } else {
                    or.visibility = GONE
                    google.visibility = GONE
                    guest.visibility = GONE
                }
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Skipped once a session is logged in. Otherwise the text of whichever input is visible,
        // username or phone, is stored as signinUsername.
        if (!SessionStore.getInstance().isLoggedIn) {
            if (binding?.usernameContainer != null && binding?.usernameContainer?.visibility == VISIBLE)
                AppSessionStore.getInstance().signinUsername = binding?.username?.text.toString()
            else
                AppSessionStore.getInstance().signinUsername = binding?.phoneNumber?.text.toString()
        }
    }

    override fun setupTranslations() {
        binding?.apply{
            if (loginOption != LoginOption.EMAIL)
                // usernameLabel carries either the phone or the username caption, depending on the
                // login option.
                Translations.setTranslatedText("phone_number", "PHONE NUMBER", usernameLabel)
            else
                Translations.setTranslatedText("username_caps", "USERNAME", usernameLabel)

            // Hints are lowercased with the default locale and then capitalize raises only the
            // first character. For example, "ENTER PHONE NUMBER" becomes "enter phone number" and
            // then "Enter phone number".
            val phoneString = AppSessionStore.getInstance().getTranslation(
                    "enter_phone_number_caps",
                    "ENTER PHONE NUMBER"
            ).lowercase(java.util.Locale.getDefault())
            phoneNumber.hint = phoneString.capitalize()

            val username = AppSessionStore.getInstance().getTranslation(
                    "enter_mobile_or_email_address",
                    "enter_mobile_or_email_address"
            ).lowercase(java.util.Locale.getDefault())
            this.username.hint = username.capitalize()
            // Labels, button texts and the divider use translate, which takes a key only; the
            // hints and the guest and Google texts use getTranslation, which takes a second string
            // as well.
            val numberString = AppSessionStore.getInstance().translate("phone_number")
            phoneNumberLabel.text = numberString
            val passwordLabelString = AppSessionStore.getInstance().translate("password")
            passwordLabel.text = passwordLabelString

            val passwordString = AppSessionStore.getInstance().getTranslation(
                    "please_type_your_password_here",
                    "Please type your password here"
            ).lowercase(java.util.Locale.getDefault())

            password.hint = passwordString.capitalize()

            val signInString = AppSessionStore.getInstance().translate("sign_in")
            signIn.text = signInString

            val forgotPasswordString = AppSessionStore.getInstance().translate("forgot_password")
            forgotPassword.text = forgotPasswordString

            val orString = AppSessionStore.getInstance().translate("or")
            or.text = orString

            val guestLoginString =
                    AppSessionStore.getInstance().getTranslation("sign_in_as_guest", "SIGN IN AS GUEST")
            guest.text = guestLoginString

            val googleLoginString =
                    AppSessionStore.getInstance().getTranslation("sign_in_with_google", "Sign in with Google")
            tvGoogle.text = googleLoginString

        }
    }

    companion object {
        /** The first page of the auth pager, read by the listeners of this page. */
        const val DEFAULT_INDEX = 0
    }
}
