package app.navigation

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import app.auth.listeners.AuthFragmentResultHandler
import app.auth.listeners.FinishActivityAction
import app.auth.listeners.GuestFragmentResultHandler
import app.client.ApiVersion
import app.client.ClientConfig
import app.logging.logError
import app.outcome.ErrorOutcome
import app.results.flatten
import app.tracking.RequestTracker
import app.ui.ConnectivityChangeListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixravel.auth.views.AuthFragment
import com.ixravel.auth.views.GuestFragment
import com.ixravel.base.BaseActivity
import com.ixravel.verification.views.CodeDialogFragment
import com.ixravel.verification.views.VerifyCodeDialogFragment
import app.cart.CartHelper
import registry.TaskDispatcher

/**
 * One action for four flows chosen by kind. The arguments' meanings and casts depend on kind, so a
 * mismatched kind fails with ClassCastException.
 */
internal class DispatchAction(
    private val target: Any?,        // unused | RequestTracker | AuthFragment | GuestFragment
    private val arg1: Any?,          // NavigatorState | success callback | customer id | customer id
    private val arg2: Any?,          // FragmentNavigator | error callback | email | email
    private val arg3: Any?,          // Fragment | ApiVersion | password | password
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The log text ties this to the fragment's view model being cleared; every entry in
            // the list is passed to state.a.
            0 -> {
                val state = arg1 as NavigatorState
                val navigator = arg2 as FragmentNavigator
                val fragment = arg3 as Fragment
                state.f.a.value.forEach { entry ->
                    if (androidx.navigation.fragment.FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared")
                    }
                    state.a(entry)
                }
            }

            1 -> {
                val requestTracker = target as RequestTracker
                // Each pending factory yields its own Result, and flatten combines them into one.
                // Any exception it carries goes to the error callback, and onSuccess is then
                // skipped.
                val result = requestTracker.pending.value.map { factory ->
                    val version = arg3 as ApiVersion
                    val provider = factory.provider
                    // runCatching keeps a throwing build or provider read from escaping invoke.
                    runCatching {
                        ClientConfig(
                            provider.forVersion(version).build(),
                            provider.configuration.value.value,
                            provider.credentials.value.value,
                            provider.environment.value.value
                        )
                    }
                }.flatten()
                val onSuccess = arg1 as (Any?) -> Any?
                val error = result.exceptionOrNull()
                if (error == null) {
                    onSuccess.invoke(result.getOrNull())
                } else {
                    (arg2 as (Any?) -> Any?).invoke(ErrorOutcome.INSTANCE)
                    logError(error)
                }
            }

            2 -> {
                val authFragment = target as AuthFragment
                // A detached fragment has no activity, so nothing happens.
                val activity = authFragment.activity ?: return
                val customerId: String? = arg1 as String?
                val email: String? = arg2 as String?
                val password: String? = arg3 as String?
                if (activity.isFinishing || activity.isDestroyed || !authFragment.isAdded || !authFragment.isVisible) return
                authFragment.dismissDialogs()
                authFragment.smsReceiver = ConnectivityChangeListener().apply {
                    listener = AuthFragmentResultHandler(
                        authFragment,
                        1
                    )
                }
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                // Broadcasts are accepted only from senders holding the SEND permission, and the
                // receiver is not exported to other apps.
                ContextCompat.registerReceiver(
                    activity,
                    authFragment.smsReceiver,
                    filter,
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                // A null sender means the consent prompt may offer an SMS from any number.
                SmsRetriever.getClient(activity).startSmsUserConsent(null).also { task ->
                    task.addOnSuccessListener(
                        androidx.compose.ui.graphics.colorspace.a_2(FinishActivityAction.NOOP_SECOND, 2)
                    )
                    task.addOnFailureListener(TaskDispatcher(1))
                }
                // The keys and values match the guest branch, apart from the dialog class that
                // receives them.
                val bundle = Bundle().apply {
                    putBoolean("guest", false)
                    putBoolean("order_history", false)
                    putBoolean("cart", false)
                    putBoolean("order_type", false)
                    putBoolean("favorite_home", false)
                    putBoolean("favorite_menu_item", false)
                    putString("customer_id", customerId)
                    putString("email", email)
                    putString("password", password)
                    putString("phone_number", "")
                }
                authFragment.verifyDialog = VerifyCodeDialogFragment().apply {
                    arguments = bundle
                }
                // show() after state is saved throws IllegalStateException, so the dialog is
                // created but shown only while the fragment is added and its state is unsaved.
                if (authFragment.isAdded && !authFragment.isStateSaved) {
                    authFragment.verifyDialog?.show(
                        authFragment.childFragmentManager,
                        "VerifyCodeDialogFragment"
                    )
                }
                // The registration method is logged only when it is non-empty.
                if (authFragment.authPresenter.registrationMethod.isNotEmpty()) {
                    val registrationMethod = authFragment.authPresenter.registrationMethod
                    CartHelper.logRegistrationMethod(authFragment.requireContext(), registrationMethod)
                }
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here. The host activity must be a
                // BaseActivity or the cast below throws.
                val guestFragment = target as GuestFragment
                val activity = guestFragment.activity ?: return
                val customerId = arg1 as String?
                val email = arg2 as String?
                val password = arg3 as String?
                (activity as BaseActivity).dismissDialogs()
                // dismissAllowingStateLoss does not throw when state is already saved; a null
                // codeDialog is skipped.
                guestFragment.codeDialog?.dismissAllowingStateLoss()
                guestFragment.smsReceiver = ConnectivityChangeListener().apply {
                    listener = GuestFragmentResultHandler(
                        guestFragment,
                        1
                    )
                }
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                ContextCompat.registerReceiver(
                    activity,
                    guestFragment.smsReceiver,
                    filter,
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                SmsRetriever.getClient(activity).startSmsUserConsent(null).also { task ->
                    task.addOnSuccessListener(
                        androidx.compose.ui.graphics.colorspace.a_2(FinishActivityAction.NOOP_FOURTH, 4)
                    )
                    task.addOnFailureListener(TaskDispatcher(5))
                }
                val bundle = Bundle().apply {
                    putBoolean("guest", false)
                    putBoolean("order_history", false)
                    putBoolean("cart", false)
                    putBoolean("order_type", false)
                    putBoolean("favorite_home", false)
                    putBoolean("favorite_menu_item", false)
                    putString("customer_id", customerId)
                    putString("email", email)
                    putString("password", password)
                    putString("phone_number", "")
                }
                guestFragment.codeDialog =
                    CodeDialogFragment().apply { arguments = bundle }
                guestFragment.codeDialog?.show(
                    guestFragment.childFragmentManager, "CodeDialogFragment"
                )
            }
        }
    }
}
