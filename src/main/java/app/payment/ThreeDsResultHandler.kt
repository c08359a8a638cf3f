/*
 * Handles the result of the checkout library's 3-D Secure step for a PaymentDialog. On Success it
 * logs, submits order ratings through the CheckoutPresenter and dismisses the activity's payment
 * dialog. On Error or Failure it logs the reason to both EventLog and Logger2 and navigates to
 * confirmation, and Error also dismisses the payment dialog first. Any other result only requires
 * the session to be set.
 */
package app.payment

import app.cart.MessageSeverity
import app.checkout2.CheckoutPresenter
import app.logging.Logger2
import events.EventLog
import paymentflow.PaymentDialog
import com.checkout.threedsecure.model.ThreeDSResult
import com.ixravel.payment.views.PaymentActivity

class ThreeDsResultHandler(val fragment:PaymentDialog): (ThreeDSResult) -> Unit{
    override fun invoke(threeDsResult: ThreeDSResult) {
        when (threeDsResult) {
            is ThreeDSResult.Success -> {
                threeDsResult.token
                val session = fragment.session!!
                EventLog.logSuccess("Sample Eatery - Order ID: ${session.orderId} -> ${session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} }} Card Payment Success")
                (session.activity as PaymentActivity).presenter.let {(it as CheckoutPresenter).submitOrderRatings()}
                val dialog = (session.activity as PaymentActivity).paymentDialog
                // The dialog is dismissed only when it exists and is attached, allowing state
                // loss.
                if (dialog != null && dialog.isAdded) {
                    dialog.dismissAllowingStateLoss()
                }
            }
            is ThreeDSResult.Error -> {
                // The error message may be null, in which case the log text shows "null".
                val reason = threeDsResult.error.message
                val session = fragment.session!!
                EventLog.logError("Sample Eatery - Order ID: ${session.orderId} -> ${session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} }} Card Payment Failed (Reason: on3DSError - $reason)")
                Logger2.log(MessageSeverity.ERROR, session.orderId, session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} }, "Card Payment Failed (Reason: on3DSError - $reason)")
                val errorDialog = (session.activity as PaymentActivity).paymentDialog
                if (errorDialog != null && errorDialog.isAdded) {
                    errorDialog.dismissAllowingStateLoss()
                }
                (session.activity as PaymentActivity).navigateToConfirmation()
            }
            is ThreeDSResult.Failure -> {
                val session = fragment.session!!
                EventLog.logError("Sample Eatery - Order ID: ${session.orderId} -> ${session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} }} Card Payment Failed (Reason: on3DSFailure)")
                Logger2.log(MessageSeverity.ERROR, session.orderId, session.activity.let { (it as PaymentActivity).presenter.let {(it as CheckoutPresenter).paymentGatewayName} }, "Card Payment Failed (Reason: on3DSFailure)")
                (session.activity as PaymentActivity).navigateToConfirmation()
            }
            else -> {
                // Evaluating the session with !! throws if the session is null, and otherwise does
                // nothing.
                fragment.session!!
            }
        }
    }


}
