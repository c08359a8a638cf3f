package paymentflow;

import androidx.fragment.app.DialogFragment;

import com.ixravel.payment.views.PaymentActivity;

import org.json.JSONObject;

import app.checkout2.CheckoutPresenter;
import payments.PaymentSessionData;

/** The card payment in progress on the payment screen; an approved charge completes the order. */
public final class PaymentDialog extends DialogFragment {
    public final PaymentActivity activity;
    public PaymentSessionData listener;
    /** Only mada cards are taken (their first digits in madaBins). */
    public boolean requiresMada;
    public static String[] madaBins = {};

    public PaymentDialog(PaymentActivity activity) {
        this.activity = activity;
    }

    public PaymentSessionData getSession() {
        return listener;
    }

    public android.content.Context getHostContext() {
        return activity;
    }

    /** An approved charge posted to the dialog once it is shown. */
    public void postResult(JSONObject response) {
        onPaymentApproved(response);
    }

    public void onPaymentApproved(JSONObject response) {
        dismissAllowingStateLoss();
        ((CheckoutPresenter) activity.presenter).submitOrderRatings();
    }
}
