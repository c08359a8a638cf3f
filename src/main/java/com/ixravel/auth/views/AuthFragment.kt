package com.ixravel.auth.views

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.auth.listeners.AuthDialogAction
import app.auth.listeners.AuthFragmentArgs
import app.auth.listeners.AuthFragmentResultHandler
import app.auth.listeners.AuthPagerListener
import app.auth.listeners.AuthView
import app.auth.listeners.ClearCredentialsAction
import app.auth.listeners.SignInFragment
import app.auth.listeners.credentialSignIn
import app.callbacks.LoginPresenter
import app.callbacks.SignInPagerAdapter
import app.callbacks.SignInView
import app.cart.AppHelper
import app.cart.CartHelper
import app.cart.AppSessionStore
import app.ui.ConnectivityChangeListener
import app.typeref.ViewFinder

import com.daimajia.androidanimations.library.Techniques
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import config.AppConfig
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import androidx.core.os.bundleOf
import logging.ErrorLogger
import com.jasmisbahrain.android.R
import com.ixravel.verification.views.VerifyCodeDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ui.BaseAppFragment

/**
 * The sign-in and register screen: a pager with the sign-in page and the register page. It hosts
 * the pages' dialogs (the SMS code), the SMS retriever, the Google and Facebook results and the
 * credential manager, and moves on once the customer is signed in.
 */
class AuthFragment : BaseAppFragment(), AuthView, SignInView {

    lateinit var authPresenter: LoginPresenter
    lateinit var credentialManager: CredentialManager
    lateinit var pagerAdapter: PagerAdapter
    @JvmField var verifyDialog: VerifyCodeDialogFragment? = null
    var smsReceiver: ConnectivityChangeListener? = null
    /** Registered while the fragment is built, as AndroidX requires; the SMS consent and Google results come back here. */
    @JvmField var activityResultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthFragmentResultHandler(this, 0))

    fun getNavArgs(): AuthFragmentArgs = AuthFragmentArgs.fromBundle(arguments ?: Bundle())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authPresenter = LoginPresenter(this)
        credentialManager = CredentialManager.create(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_auth, container, false)
        val pager = view.findViewById<ViewPager>(R.id.pager) as ViewPager
        val adapter = SignInPagerAdapter(childFragmentManager)
        adapter.fragments = arrayListOf(SignInFragment(), RegisterFragment())
        pagerAdapter = adapter
        pager.adapter = adapter
        pager.addOnPageChangeListener(AuthPagerListener(this))
        // The register page opens first unless the screen was asked for sign-in.
        pager.currentItem = if (getNavArgs().signIn) INITIAL_TAB else 1
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        smsReceiver?.let { activity?.unregisterReceiver(it) }
        activityResultLauncher = null
    }

    /** Listens for the SMS that carries the code, so the code dialog can fill it in. */
    fun startSmsRetriever() {
        val activity = activity ?: return
        if (smsReceiver == null) {
            val receiver = ConnectivityChangeListener()
            receiver.listener = AuthFragmentResultHandler(this, 0)
            smsReceiver = receiver
            activity.registerReceiver(
                receiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_NOT_EXPORTED
            )
        }
        SmsRetriever.getClient(activity).startSmsRetriever()
    }

    /** Asks the credential manager for a Google account; the answer comes to handleCredentialResult. */
    fun startGoogleSignIn() {
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(AppConfig.getServerClientId(requireContext()))
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        CoroutineScope(Dispatchers.Main).launch { credentialSignIn(this@AuthFragment, request) }
    }

    /** A Google account chosen through the credential manager signs in with its id token. */
    fun handleCredentialResult(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential && credential.type == GOOGLE_ID_TOKEN_CREDENTIAL) {
            showLoadingDialog()
            authPresenter.loginWithGoogle(
                credential.data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", ""),
                credential.data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", "")
            )
        } else {
            showToast(AppSessionStore.getInstance().translate("google_error"))
        }
    }

    /** Once signed in, the stored credential is cleared and the screen moves on. */
    fun resetLoginMethods() {
        CoroutineScope(Dispatchers.IO).launch { ClearCredentialsAction(this@AuthFragment).invoke(this) }
        navigateAfterAuth(this)
    }

    fun changeLanguage(language: String) {
        AppHelper.getInstance().setLanguage(language)
        activity?.recreate()
    }

    fun showToast(message: String?) {
        dismissDialogs()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    override fun dismissDialogs() {
        (activity as? BaseActivity)?.dismissDialogs()
    }

    override fun showAlertDialog(title: String, message: String) {
        (activity as? BaseActivity)?.showAlertDialog(title, message)
    }

    override fun animateView(technique: Techniques, duration: Long, view: View, visibility: Int) {
        view.visibility = visibility
        (activity as? BaseActivity)?.animateView(technique, duration, view)
    }

    override fun showError(message: String) {
        dismissDialogs()
        showAlertDialog("", message)
    }

    /** Runs once the customer is signed in (after the favourites load). */
    override fun showLoading() {
        verifyDialog?.dismiss()
        dismissDialogs()
        Toast.makeText(requireContext(), AppSessionStore.getInstance().translate("signed_in"), Toast.LENGTH_SHORT).show()
        navigateAfterAuth(this)
    }

    /** A customer without a mobile number gives one in the code dialog, which then sends the code. */
    override fun promptPhoneEntry(customerId: String, email: String, password: String) {
        continueRegistration(false, customerId, email, password, "")
    }

    override fun continueWithAccount(guest: Boolean, customerId: String, email: String, password: String, phoneNumber: String) {
        continueRegistration(guest, customerId, email, password, phoneNumber)
    }

    /** The SMS code was sent: the code dialog checks it. */
    override fun continueRegistration(guest: Boolean, customerId: String, email: String, password: String, phoneNumber: String) {
        AuthDialogAction(this, guest, customerId, email, password, phoneNumber, 0).invoke()
    }

    override fun showForgotPasswordSuccess(message: String) {
        showAlertDialog("", message)
    }

    /** The page the customer is on (sign-in or register), whose form the presenter checked. */
    private fun page(): SignInView? {
        val pager = view?.findViewById<ViewPager>(R.id.pager) ?: return null
        return (pagerAdapter as SignInPagerAdapter).fragments?.getOrNull(pager.currentItem) as SignInView?
    }

    /** A field's message shows on the page; a message (not a cleared one) ends the loading. */
    private fun showOnPage(message: String, show: (SignInView) -> Unit) {
        page()?.let(show)
        if (message.isNotEmpty()) dismissDialogs()
    }

    override fun showPasswordReset(message: String) = showOnPage(message) { it.showPasswordReset(message) }

    override fun showWelcome(message: String) = showOnPage(message) { it.showWelcome(message) }

    override fun showMessage(message: String) = showOnPage(message) { it.showMessage(message) }

    override fun showVerification(message: String) = showOnPage(message) { it.showVerification(message) }

    override fun showNotice(message: String) = showOnPage(message) { it.showNotice(message) }

    override fun saveCustomerId(customerId: String) {
        CartHelper.saveCustomerId(requireContext(), customerId)
    }

    override fun setPresenter(presenter: Any?) {
        authPresenter = presenter as LoginPresenter
    }

    override fun setupViews() {}

    override fun setupFonts() {}

    override fun setupTranslations() {}

    override fun setCartExpiry() {}

    override fun logEvent(eventName: String?, params: HashMap<*, *>?, label: String?, value: Double) {
        @Suppress("UNCHECKED_CAST")
        (activity as? BaseActivity)?.logEventAttributesMetric(eventName, params as HashMap<String, String>?, label, value)
    }

    companion object {
        const val INITIAL_TAB = 0
        private const val GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        /**
         * The auth screen closes with a result; as a page of the main graph it hands the page that
         * asked its flags (ElvetroBundleHandler reads "elvetro", "kuwait_address", the bag's
         * CartResultListener "checkout") and goes back.
         */
        @JvmStatic
        fun navigateAfterAuth(fragment: AuthFragment) {
            val activity = fragment.activity ?: return
            if (activity is MainActivity || activity is NavigationActivity) {
                val args = fragment.getNavArgs()
                ErrorLogger.setResult(bundleOf("elvetro" to args.elvetro, "kuwait_address" to args.kuwaitAddress, "checkout" to args.checkout), fragment)
                ViewFinder.findNavController(fragment).popBackStack()
            } else {
                activity.setResult(android.app.Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
