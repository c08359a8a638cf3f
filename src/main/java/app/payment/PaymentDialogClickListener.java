package app.payment;

import android.content.DialogInterface;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Dialog click listener that tears down the payment dialog fragment and,
 * for action 0, selects cash payment.
 */
public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {

    public final PaymentActivity activity;
    public final int action;

    /** 0 = dismiss and select cash payment, any other value = dismiss only */
    public PaymentDialogClickListener(PaymentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0: {
                // The fragment may already be gone. dismissAllowingStateLoss does not throw after
                // the state has been saved.
                if (activity.paymentDialog != null) {
                    activity.paymentDialog.dismissAllowingStateLoss();
                }
                dialogInterface.dismiss();
                // Cash is selected only after both dialogs are closed.
                activity.selectCashPayment();
                break;
            }
            default: {
                if (activity.paymentDialog != null) {
                    activity.paymentDialog.dismissAllowingStateLoss();
                }
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
