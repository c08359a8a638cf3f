package app.auth.listeners

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.cart.CartHelper
import ui.BaseAppFragment
import app.ui.ConnectivityChangeListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixravel.auth.views.AuthFragment
import com.ixravel.auth.views.GuestFragment
import com.ixravel.base.BaseActivity
import com.ixravel.verification.views.VerifyCodeDialogFragment

/**
 * AuthDialogAction
 *
 * Shows a [VerifyCodeDialogFragment] for an auth or guest screen, depending on [mode]:
 *
 * - For mode 0 ([AuthFragment]):
 *   - Verifies that the activity is alive and the fragment is added and visible.
 *   - Dismisses any existing dialogs and starts the SMS retriever.
 *   - Builds the dialog arguments and shows the dialog via the child FragmentManager.
 *   - Passes a non-empty registration method of the auth presenter to [CartHelper].
 *
 * - For any other mode ([GuestFragment]):
 *   - Dismisses the dialogs of the hosting [BaseActivity].
 *   - If the activity is alive and the fragment is added and visible, dismisses a showing code
 *     dialog, or else registers an SMS receiver and starts the SMS user consent.
 *   - Builds the dialog arguments, shows the dialog and handles the registration method as above.
 *
 * Parameters:
 * @property ownerfragment The hosting [BaseAppFragment] (either [AuthFragment] or [GuestFragment]).
 * @property argguest A [Boolean] flag indicating if the user is in guest mode when starting this dialog.
 * @property customer_id The backend identifier of the customer.
 * @property email User’s email address.
 * @property argstring The user’s password.
 * @property phone_number The user’s phone number.
 * @property mode 0 for [AuthFragment], any other value for [GuestFragment].
 */
class AuthDialogAction(val ownerfragment: BaseAppFragment, val argguest: kotlin.Boolean, val customer_id: kotlin.String?, val email: kotlin.String?, val argstring: kotlin.String?, val phone_number: kotlin.String?, val mode: kotlin.Int) : () -> kotlin.Unit {
    override operator fun invoke(): kotlin.Unit {
        when (this.mode) {
            0 -> {
                val this2 = ownerfragment as AuthFragment
                // Proceeds only when the activity exists and is neither finishing nor destroyed;
                // otherwise the action does nothing.
                if ((this2.activity != null && !(this2.activity?.isFinishing ?: false)) && !(this2.activity?.isDestroyed ?: false)) {
                    // A detached or hidden fragment returns before any dialog is dismissed, the
                    // retriever started or a dialog shown.
                    if (!this2.isAdded || !this2.isVisible) {
                        return Unit
                    } else {
                        this2.dismissDialogs()

                    }

                    this2.startSmsRetriever()

                    // These keys must match the ones VerifyCodeDialogFragment reads; the five
                    // flags are always false from here.
                    val bundle = android.os.Bundle()
                    bundle.putBoolean("guest", argguest)
                    bundle.putBoolean("order_history",false)
                    bundle.putBoolean("cart",false)
                    bundle.putBoolean("order_type",false)
                    bundle.putBoolean("favorite_home",false)
                    bundle.putBoolean("favorite_menu_item",false)
                    bundle.putString("customer_id", customer_id)
                    bundle.putString("email", email)
                    bundle.putString("password", argstring)
                    bundle.putString("phone_number", phone_number)

                    this2.verifyDialog = VerifyCodeDialogFragment()
                    this2.verifyDialog?.setArguments(bundle)
                    this2.verifyDialog?.show(this2.childFragmentManager, "VerifyCodeDialogFragment")

                    // An empty registration method skips CartHelper.
                    if (this2.authPresenter.registrationMethod.length > 0)
                        CartHelper.logRegistrationMethod(this2.requireContext(), this2.authPresenter.registrationMethod!!)
                }
            }
            else -> {
                // A null activity makes this mode do nothing; a host that is not a BaseActivity
                // throws on the cast below.
                val this1 = ownerfragment as GuestFragment
                val activity = this1.activity
                if (activity != null) {
                    val baseActivity = activity as BaseActivity
                    // Dialogs are dismissed whenever an activity exists, even if the fragment
                    // check below fails.
                    baseActivity.dismissDialogs()
                    if (!baseActivity.isFinishing && !baseActivity.isDestroyed && this1.isAdded && this1.isVisible) {

                        // When the code dialog is already showing, it is only dismissed and SMS
                        // setup is skipped; the verify dialog is still shown below.
                        if ((this1.codeDialog?.dialog != null && this1.codeDialog?.dialog?.isShowing ?: false)) {
                            this1.codeDialog?.dismiss()
                        } else {
                            this1.smsReceiver?.let { activity.unregisterReceiver(it) }
                            val receiver = ConnectivityChangeListener()
                            this1.smsReceiver = receiver
                            // The listener is set before registration so the first broadcast has a
                            // handler.
                            receiver.listener = GuestFragmentResultHandler(this1, 0)
                            val filter = IntentFilter(
                                    "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                            // Only senders holding the SEND permission can deliver to this
                            // receiver, and it is not exported to other apps.
                            activity.registerReceiver(
                                    receiver, filter,
                                    "com.google.android.gms.auth.api.phone.permission.SEND",
                                    null, android.content.Context.RECEIVER_NOT_EXPORTED)

                            // A null sender asks for consent on a message from any number.
                            val t = SmsRetriever.getClient(activity).startSmsUserConsent(null)
                            // The success value goes to a no-op action.
                            t.addOnSuccessListener { FinishActivityAction.NOOP_THIRD(it) }
                            t.addOnFailureListener { it.message }
                        }


                        val bundle = Bundle()
                        bundle.putBoolean("guest", argguest)
                        bundle.putBoolean("order_history",false)
                        bundle.putBoolean("cart",false)
                        bundle.putBoolean("order_type",false)
                        bundle.putBoolean("favorite_home",false)
                        bundle.putBoolean("favorite_menu_item",false)
                        bundle.putString("customer_id", customer_id)
                        bundle.putString("email", email)
                        bundle.putString("password", argstring)
                        bundle.putString("phone_number", phone_number)

                        // Uses the same argument keys and fragment tag as mode 0.
                        this1.verifyCodeDialog = VerifyCodeDialogFragment()
                                .apply {
                                    arguments = bundle
                                }

                        this1.verifyCodeDialog?.show(this1.childFragmentManager, "VerifyCodeDialogFragment")

                        if (this1.authPresenter.registrationMethod.length > 0)
                            CartHelper.logRegistrationMethod(this1.requireContext(), this1.authPresenter.registrationMethod!!)
                    }
                }
            }
        }
    }
}
