package app.auth.listeners

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import app.cart.CartHelper
import app.ui.ConnectivityChangeListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixravel.auth.views.AuthFragment
import com.ixravel.auth.views.GuestFragment
import com.ixravel.base.BaseActivity
import com.ixravel.verification.views.CodeDialogFragment
import com.ixravel.verification.views.VerifyCodeDialogFragment

/**
 * A signed-in customer without a mobile number gives one: kind 2 on the auth screen (the code
 * dialog in phone-entry mode), kind 3 on the guest screen (the code dialog of the guest flow).
 * Both listen for the SMS that carries the code.
 */
class PhoneEntryAction(
    private val target: Any?,        // AuthFragment | GuestFragment
    private val arg1: Any?,          // customer id
    private val arg2: Any?,          // email
    private val arg3: Any?,          // password
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val authFragment = target as AuthFragment
                // A detached fragment has no activity, so nothing happens.
                val activity = authFragment.activity ?: return
                val customerId: String? = arg1 as String?
                val email: String? = arg2 as String?
                val password: String? = arg3 as String?
                if (activity.isFinishing || activity.isDestroyed || !authFragment.isAdded || !authFragment.isVisible) return
                authFragment.dismissDialogs()
                authFragment.smsReceiver?.let { activity.unregisterReceiver(it) }
                authFragment.smsReceiver = ConnectivityChangeListener().apply {
                    listener = AuthFragmentResultHandler(
                        authFragment,
                        1
                    )
                }
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                // Broadcasts are accepted only from senders holding the SEND permission, and the
                // receiver is not exported to other apps.
                activity.registerReceiver(
                    authFragment.smsReceiver,
                    filter,
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    Context.RECEIVER_NOT_EXPORTED
                )
                // A null sender means the consent prompt may offer an SMS from any number.
                SmsRetriever.getClient(activity).startSmsUserConsent(null).also { task ->
                    task.addOnSuccessListener { FinishActivityAction.NOOP_SECOND(it) }
                    task.addOnFailureListener { it.message }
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
                // Every kind other than 2 lands here. The host activity must be a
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
                guestFragment.smsReceiver?.let { activity.unregisterReceiver(it) }
                guestFragment.smsReceiver = ConnectivityChangeListener().apply {
                    listener = GuestFragmentResultHandler(
                        guestFragment,
                        1
                    )
                }
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                activity.registerReceiver(
                    guestFragment.smsReceiver,
                    filter,
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    Context.RECEIVER_NOT_EXPORTED
                )
                SmsRetriever.getClient(activity).startSmsUserConsent(null).also { task ->
                    task.addOnSuccessListener { FinishActivityAction.NOOP_FOURTH(it) }
                    task.addOnFailureListener { it.message }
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
                if (guestFragment.isAdded && !guestFragment.isStateSaved) {
                    guestFragment.codeDialog?.show(
                        guestFragment.childFragmentManager, "CodeDialogFragment"
                    )
                }
            }
        }
    }
}
