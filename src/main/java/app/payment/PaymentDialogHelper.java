package app.payment;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Dismisses the selection dialog of a {@link PaymentActivity} while the
 * activity is still alive.
 */
public final class PaymentDialogHelper {

    public final PaymentActivity activity;
    public final String orderId;

    public PaymentDialogHelper(PaymentActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    /**
     * Dismisses the activity's dialogs and the selection dialog, if it is
     * still added.
     */
    public void dismissDialogs() {
        // Does nothing while the activity is finishing or destroyed, so no fragment transaction is
        // issued on a dead activity.
        if (activity.selectionDialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.dismissDialogs();
            // A fragment that is no longer added is left alone.
            if (activity.selectionDialog.isAdded()) {
                activity.selectionDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Dismisses the selection dialog and passes the order id on to the
     * activity.
     */
    public void dismissAndLoadOrder() {
        // The same guard applies here, so showTableName never runs on a finishing or destroyed
        // activity.
        if (activity.selectionDialog != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.selectionDialog.dismissAllowingStateLoss();
            activity.showTableName(orderId);
        }
    }
}
