/*
 * Runs the guest sign-in screen and serves as the SignInView that a LoginPresenter drives.
 * onCreate creates the presenter, and onCreateView inflates the layout and wraps its required
 * children in a CardLayoutBinding. onViewCreated then starts the presenter and builds a Google
 * sign-in client. setupTranslations and setupViews fill in text, animations, listeners and the
 * country spinner. Presenter callbacks show errors or messages, post follow-up actions, or, in
 * showLoading, close dialogs and route according to the host activity type. The dial code and
 * country index persist in fields between setups, and both result launchers are registered when
 * the fragment is constructed and cleared in onDestroy.
 */
package com.ixravel.auth.views

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import app.auth.listeners.AuthDialogAction
import app.auth.listeners.CountryAdapter
import app.auth.listeners.CountrySpinnerListener
import app.auth.listeners.EditorActionHandler
import app.auth.listeners.FinishActivityAction
import app.auth.listeners.GuestFragmentArgs
import app.auth.listeners.GuestFragmentClickListener
import app.auth.listeners.GuestFragmentResultHandler
import app.auth.listeners.GuestNavigationCallback
import app.binding.CardLayoutBinding
import app.cart.AppSessionStore
import app.callbacks.LoginPresenter
import app.callbacks.SignInView
import app.typeref.ViewFinder
import app.ui.ConnectivityChangeListener
import app.auth.listeners.PhoneEntryAction
import ui.BaseAppFragment

import com.daimajia.androidanimations.library.Techniques
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.button.MaterialButton
import com.jasmisbahrain.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import com.ixravel.verification.views.CodeDialogFragment
import com.ixravel.verification.views.VerifyCodeDialogFragment

import translation.Translations
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import views.ViewInflater
import logging.ErrorLogger
import config.AppConfig
import json.GsonHolder

/**
 * Every method that touches binding needs onCreateView to have run first, because binding is
 * lateinit and reading it earlier throws.
 */
class GuestFragment : BaseAppFragment(), SignInView {

    /**
     * Assigned in onCreate and can be replaced later through setPresenter.
     */
    lateinit var authPresenter: LoginPresenter
    @JvmField var googleSignInClient: GoogleSignInClient? = null
    /**
     * Refilled from the session concept on each setupViews call, and handed to the spinner's
     * CountryAdapter.
     */
    @JvmField val allowedCountries = ArrayList<AllowedCountries>()
    /**
     * Empty means no country chosen yet, and setupViews then takes the first allowed country's
     * code.
     */
    @JvmField var selectedDialCode = ""
    /**
     * A value of -1 means unset, and setupViews sets it to 0 only when at least one country
     * exists.
     */
    @JvmField var selectedCountryIndex = -1
    @JvmField var codeDialog: CodeDialogFragment? = null
    @JvmField var verifyCodeDialog: VerifyCodeDialogFragment? = null
    @JvmField var smsReceiver: ConnectivityChangeListener? = null
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, which AndroidX requires to happen before the fragment is created.
     */
    @JvmField var googleSignInLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GuestFragmentResultHandler(this, 1))
    @JvmField var socialLoginLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GuestFragmentResultHandler(this, 0))
    lateinit var binding: CardLayoutBinding
    /**
     * Rebuilt from requireArguments() on every read, so it throws IllegalStateException if the
     * fragment has no arguments bundle.
     */
    val args: GuestFragmentArgs get() = GuestFragmentArgs.fromBundle(requireArguments())

    override fun setPresenter(presenter: Any?) {
        // The cast throws if the value is null or is not a LoginPresenter.
        authPresenter = presenter as LoginPresenter
    }

    override fun setCartExpiry() {}

    /**
     * Hard cast, so a host activity that is not a BaseActivity throws ClassCastException, and the
     * dialog is shown with an empty title.
     */
    override fun showError(error: String) {
        activity?.let {
            (it as BaseActivity).showAlertDialog("",error)
        }
    }

    override fun showNotice(error: String) {

    }

    /**
     * Behaves as the signed-in handler: it closes both code dialogs and any BaseActivity dialogs,
     * shows the translated "signed_in" toast, and then navigates according to the host's type.
     */
    override fun showLoading() {
        codeDialog?.dismiss()
        verifyCodeDialog?.dismiss()
        activity?.let {
            (it as BaseActivity).dismissDialogs()
            Toast.makeText(it, AppSessionStore.getInstance().translate("signed_in"), Toast.LENGTH_SHORT).show()
        }
        // Each of the three safe-cast blocks runs only when the host is of that type, so a host of
        // none of these types gets the toast but no navigation.
        activity?.let {
            (it as? MainActivity)?.let { mainActivity ->
                GuestNavigationCallback(this, 0).invoke(mainActivity)
            }
        }
        activity?.let {
            (it as? NavigationActivity)?.let { navigationActivity ->
                GuestNavigationCallback(this, 1).invoke(navigationActivity)
            }
        }

        activity?.let {
            (it as? AuthActivity)?.let { authActivity ->
                FinishActivityAction(5).invoke(authActivity)
            }
        }
    }

    override fun saveCustomerId(id: String?) {

    }

    override fun logEvent(eventName: String?, attributes: HashMap<*, *>?, metric: String?, value: Double) {
        // The generic cast is unchecked, so non-String keys or values are not detected here.
        activity?.let {
            (it as BaseActivity).logEventAttributesMetric(eventName, attributes as HashMap<String, String>?, metric, value)
        }
    }

    override fun promptPhoneEntry(customerId: String, email: String, password: String) {
        // Bundles the credentials with this fragment into a PhoneEntryAction and posts it, and
        // shows nothing directly.
        GsonHolder.rxPost(PhoneEntryAction(this, customerId, email, password, 3))
    }

    override fun showForgotPasswordSuccess(success: String) {}

    override fun showPasswordReset(error: String) {}

    override fun continueRegistration(
        state: Boolean,
        customerId: String,
        email: String,
        password: String,
        phoneNumber: String
    ) {
        // Same pattern as promptPhoneEntry: the registration state and all four values are posted
        // as an AuthDialogAction.
        GsonHolder.rxPost(AuthDialogAction(this, state, customerId, email, password, phoneNumber, 1))
    }

    override fun showWelcome(error: String) {
    }

    /**
     * A non-empty text is shown in rightView and any open dialogs are closed, while an empty text
     * only hides rightView.
     */
    override fun showMessage(error: String) {
        if (error.isNotEmpty())
        {
            (binding.rightView as TextView).text = error
            binding.rightView.visibility = View.VISIBLE

            activity?.let { (it as BaseActivity).dismissDialogs() }
        }
        else
            binding.rightView.visibility = View.GONE
    }

    /**
     * Mirrors showMessage but uses subtitleView.
     */
    override fun showVerification(error: String) {
        if (error.isNotEmpty())
        {
            binding.subtitleView.text = error
            binding.subtitleView.visibility = View.VISIBLE

            activity?.let { (it as BaseActivity).dismissDialogs() }
        }
        else
            binding.subtitleView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that authPresenter is set before onViewCreated calls start().
        authPresenter = LoginPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes attachToRoot=false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_guest, container, false)

        // Looks up a required child of the layout and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T {
            val child: View? = ViewFinder.findView(id, view)
            @Suppress("UNCHECKED_CAST")
            return child as T? ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        val back = requireChild<MaterialButton>(R.id.back)
        val firstName = requireChild<EditText>(R.id.first_name)
        val firstNameContainer = requireChild<CardView>(R.id.first_name_container)
        val firstNameError = requireChild<TextView>(R.id.first_name_error)
        val firstNameLabel = requireChild<TextView>(R.id.first_name_label)
        val google = requireChild<CardView>(R.id.google)
        val guest = requireChild<MaterialButton>(R.id.guest)
        // The layout's top-level view must be a ConstraintLayout, otherwise this cast throws.
        val root = view as ConstraintLayout
        val orLabel = requireChild<TextView>(R.id.or)
        val phoneNumber = requireChild<EditText>(R.id.phone_number)
        val phoneNumberContainer = requireChild<CardView>(R.id.phone_number_container)
        val phoneNumberError = requireChild<TextView>(R.id.phone_number_error)
        val phoneNumberLabel = requireChild<TextView>(R.id.phone_number_label)
        val phoneNumberPrefix = requireChild<AppCompatSpinner>(R.id.phone_number_prefix)
        val googleLabel = requireChild<TextView>(R.id.tvGoogle)
        val title = requireChild<TextView>(R.id.tvTitle)

        // Arguments are positional, so their order must match CardLayoutBinding's constructor
        // exactly.
        binding = CardLayoutBinding(
            root, back, firstName, firstNameContainer, firstNameError,
            firstNameLabel, google, guest, orLabel, phoneNumber, phoneNumberContainer,
            phoneNumberError, phoneNumberLabel, phoneNumberPrefix, googleLabel, title
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration happens only when a receiver was set and the fragment is still attached
        // to an activity.
        smsReceiver?.let {
            activity?.unregisterReceiver(it)
        }
        googleSignInLauncher = null
        socialLoginLauncher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so presenter callbacks that write to binding find it
        // initialised.
        authPresenter.start()
        activity?.let {
            // Requests an ID token for the client ID that AppConfig returns, plus the user's
            // email, using the default sign-in scopes.
            val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            builder.requestIdToken(AppConfig.getGoogleClientId(it))
            builder.requestEmail()
            // Stays null if the fragment has no activity at this point.
            googleSignInClient = ViewFinder.getSignInClient(it, builder.build())
        }
    }

    override fun setupFonts() {

    }

    override fun setupTranslations() {
        binding.apply {
            ViewInflater.setTranslatedText("log_in_as_guest_caps", hintView as TextView)
            ViewInflater.setTranslatedButton("back", submitButton as TextView)
            // Falls back to the English hint when the translation key is missing.
            nameInput.setHint(AppSessionStore.getInstance().translateWithDefault("enter_your_firstname_and_lastname","Enter your first name and last name"))
            ViewInflater.setTranslatedText("full_name", closeView as TextView)
            ViewInflater.setTranslatedText("phone_number", footerView as TextView)
            Translations.setTranslatedButton("sign_in_as_guest", "SIGN IN AS GUEST", backButton as TextView)
            ViewInflater.setTranslatedText("or", leftView as TextView)
            captionView.text = AppSessionStore.getInstance().translate("sign_in_with_google")
        }
    }

    /**
     * The numeric argument grows from 300 to 650 in steps of 50 down the screen, so later views
     * get larger values, and the social row is handled last.
     */
    override fun setupViews() {
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.animateSpringView(
                Techniques.SlideInUp,
                300,
                binding.submitButton,
                8
            )
            baseActivity.animateSpringView(
                Techniques.SlideInUp,
                300,
                binding.hintView,
                8
            )
            baseActivity.animateSpringView(
                Techniques.SlideInUp,
                350,
                binding.closeView,
                8
            )
            baseActivity.animateSpringView(
                Techniques.SlideInUp,
                400,
                binding.cardView,
                8
            )
            baseActivity.animateSpringView(
                Techniques.SlideInUp,
                450,
                binding.footerView,
                8
            )
            baseActivity.animateSpringView(
                Techniques.SlideInUp,
                500,
                binding.cardContainer,
                8
            )
            baseActivity.animateSpringView(
                Techniques.SlideInUp,
                550,
                binding.backButton,
                8
            )
            val socialLoginOption = AppSessionStore.getInstance().concept.socialLoginOption
            // Example: "google_plus" animates leftView at 600 and frameView at 650, "facebook"
            // animates leftView and hides frameView, and "" or "apple" hides both.
            if (socialLoginOption.isNotEmpty() && socialLoginOption != "apple") {
                baseActivity.animateSpringView(
                    Techniques.SlideInUp,
                    600,
                    binding.leftView,
                    8
                )
                if (socialLoginOption.startsWith("google")) {
                    baseActivity.animateSpringView(
                        Techniques.SlideInUp,
                        650,
                        binding.frameView,
                        8
                    )
                } else {
                    binding.frameView.visibility = View.GONE
                }
            } else {
                binding.leftView.visibility = View.GONE
                binding.frameView.visibility = View.GONE
            }
        }
        // The click listeners here differ only by the index they pass: 0 for submitButton, 1 for
        // backButton and 2 for frameView.
        binding.submitButton.setOnClickListener(GuestFragmentClickListener(this, 0))

        // Clearing first keeps repeated setupViews calls from duplicating countries.
        allowedCountries.clear()
        allowedCountries.addAll(AppSessionStore.getInstance().concept.allowedCountries)
        // A dial code or index chosen earlier is kept, and only unset values take the first
        // country, so an empty country list leaves them at "" and -1.
        if (selectedDialCode.isEmpty() && allowedCountries.isNotEmpty())
            selectedDialCode = allowedCountries[0].dialCode
        if (selectedCountryIndex == -1 && allowedCountries.isNotEmpty())
            selectedCountryIndex = 0

        (binding.spinnerView as AppCompatSpinner).onItemSelectedListener = CountrySpinnerListener(this, 2)

        // Built from the same list object that was just refilled.
        val arrayAdapter = CountryAdapter(requireContext(), allowedCountries)
        (binding.spinnerView as AppCompatSpinner).adapter = arrayAdapter

        // Limits input length to 13 minus the digits in the dial code, so "+973" gives 13 − 3 = 10
        // characters, and an empty code allows 13.
        binding.titleView.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(13 - selectedDialCode.replace("+", "").length))
        binding.titleView.addTextChangedListener(PhoneFormattingWatcher(this, 3))
        binding.titleView.setOnEditorActionListener(EditorActionHandler(this, 0))

        binding.backButton.setOnClickListener(GuestFragmentClickListener(this, 1))

        binding.frameView.setOnClickListener(GuestFragmentClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun navigateWithCheckout(fragment: GuestFragment) {
            val args = bundleOf("checkout" to fragment.args.checkout)
            ErrorLogger.logW(args, fragment)
            val navController = ViewFinder.findNavController(fragment)
            navController.popBackStack()
        }
    }
}
