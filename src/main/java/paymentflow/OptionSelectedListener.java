package paymentflow;

import com.ixravel.payment.views.PaymentActivity;

/** A stored option picked for the order: the payment goes on in the payment dialog. */
public final class OptionSelectedListener {
    public final PaymentActivity activity;
    public final String orderId;

    public OptionSelectedListener(PaymentActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    public void onOptionSelected(Object option) {
        if (activity.selectionDialog != null) {
            activity.selectionDialog.dismissAllowingStateLoss();
        }
        activity.showPaymentDialog(orderId);
    }
}
