/*
 * Handles card-entry events from the checkout Frames payment flow on behalf of a PaymentDialog,
 * driving the hosting PaymentActivity. On back press it logs and dismisses both dialogs. On
 * failure it logs the reason and dismisses the activity's dialogs, and on submit it shows a
 * loading dialog. On success it can check the card BIN against a mada list, then shows a
 * non-cancelable SaveCardDialogFragment built from the token. Every handler reads fragment.session
 * with !! and expects the session activity to be a PaymentActivity whose presenter is a
 * CheckoutPresenter.
 */
package app.payment

import androidx.fragment.app.FragmentManager
import app.cards.SaveCardDialogFragment
import app.cart.AppSessionStore
import app.cart.MessageSeverity
import app.checkout2.CheckoutPresenter
import app.format.SaveCardController
import app.logging.Logger2
import events.EventLog
import paymentflow.PaymentDialog
import com.checkout.frames.api.PaymentFlowHandler
import com.checkout.tokenization.model.TokenDetails
import com.google.gson.Gson
import com.ixravel.base.BaseActivity
import com.ixravel.payment.views.PaymentActivity

class PaymentCallbacks(val fragment:PaymentDialog): PaymentFlowHandler{
    override fun onBackPressed() {
        val session = fragment.session!!
        Logger2.log(MessageSeverity.INFO, session.orderId,  session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} },"Card Payment onBackPressed")
        Logger2.log(MessageSeverity.WARNING,session.orderId, session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} },"Card Payment onBackPressed")
        // The activity's payment dialog is dismissed only if it is attached. The dismissal allows
        // state loss, so it also works after the activity has saved its state.
        if ((session.activity as PaymentActivity).paymentDialog.isAdded) {
            (session.activity as PaymentActivity).paymentDialog.dismissAllowingStateLoss()
        }
        // The owning dialog is dismissed in every case.
        fragment.dismissAllowingStateLoss()
    }

    override fun onFailure(errorMessage: String) {
        val session = fragment.session!!
        EventLog.logError("Sample Eatery - Order ID: ${session.orderId} -> ${session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} }} Card Payment Failed (Reason: $errorMessage)")
        Logger2.log(MessageSeverity.ERROR,session.orderId, session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} },"Card Payment Failed (Reason: $errorMessage)")
        (session.activity as PaymentActivity).dismissDialogs()
    }

    override fun onSubmit() {
        val session = fragment.session!!
        (session.activity as PaymentActivity).showLoadingDialog()
    }

    override fun onSuccess(tokenDetails: TokenDetails) {
        val gson = Gson()
        gson.toJson(tokenDetails)
        if (fragment.requiresMada) {
            // Only the first 93 entries of the shared list are taken, padded with nulls if the
            // list is shorter, and they are put in a set for lookup.
            val bins = PaymentDialog.madaBins.copyOf(93)
            val madaBins = HashSet(bins.asList())

            // A BIN outside the set shows an alert and returns before any loading dialog or
            // save-card dialog appears.
            if (!madaBins.contains(tokenDetails.bin)) {
                (fragment.hostContext as BaseActivity).showAlertDialog(
                        "", AppSessionStore.getInstance().translateWithDefault("sorry_error_payment_mada", "Sorry we can't process your payment request at the moment. Please try a mada card.")
                )
                return
            }
        }

        val session = fragment.session!!
            (session.activity as PaymentActivity).showLoadingDialog()
         // The dialog is built and shown only when the activity reports that a fragment
         // transaction can proceed with the session's fragment manager.
         if ((session.activity as PaymentActivity).isCanProceedFragmentTransaction(session.fragmentManager as FragmentManager)) {
            val dialog = SaveCardDialogFragment()
            // The save-card controller receives the session and the token, so saving the card can
            // continue from the dialog.
            dialog.presenter = SaveCardController(28, session, tokenDetails)
            (session.activity as PaymentActivity).pendingDialog = dialog
            // The dialog is stored as the activity's pending dialog and shown only if it is not
            // already added. This prevents showing it twice.
            if ((session.activity as PaymentActivity).pendingDialog != null && !(session.activity as PaymentActivity).pendingDialog.isAdded) {
                (session.activity as PaymentActivity).pendingDialog.let {
                    it.setCancelable(false)
                    // The dialog is tagged with its class name string.
                    it.show(session.fragmentManager as FragmentManager, SaveCardDialogFragment::class.java.toString())
                }
            }
        }
    }
}
