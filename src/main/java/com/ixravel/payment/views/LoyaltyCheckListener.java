/*
 * Serves the loyalty option of PaymentActivity in two roles, sharing the activity and the Loyalty
 * object captured at construction. As an OnCompleteListener, it enables or disables the loyalty
 * payment controls when a task finishes. As an RxJava Consumer, it receives points text and posts
 * a DispatchTask to the UI thread.
 */
package com.ixravel.payment.views;

import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import app.checkout2.CheckoutPresenter;

import app.dispatch3.DispatchTask;

import com.google.android.gms.tasks.OnCompleteListener;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoyaltyCheckListener implements OnCompleteListener, Consumer {
    public final PaymentActivity activity;
    public final Loyalty loyalty;

    public LoyaltyCheckListener(PaymentActivity activity, Loyalty loyalty) {
        this.activity = activity;
        this.loyalty = loyalty;
    }

    @Override
    public final void accept(Object obj) {
        String points = (String) obj;
        // The work is posted with runOnUiThread so it touches views on the main thread even when
        // the value arrives elsewhere; the task gets code 25, the activity, the text and the
        // loyalty object.
        this.activity.runOnUiThread(new DispatchTask(25, this.activity, points, this.loyalty));
    }

    @Override
    public final void onComplete(Task task) {
        PaymentActivity paymentActivity = this.activity;
        // A failed task changes nothing, so the controls keep their previous state.
        if (task.isSuccessful()) {
            // With loyalty_settings "full", the option is enabled only when the balance covers the
            // whole cart total. For example, a balance of 40 against a total of 50 disables it and
            // gives it a fixed background color. Any other setting enables it without checking the
            // balance.
            if (paymentActivity.rxBus.getValue("loyalty_settings").equals("full")) {
                if (this.loyalty.getAttributes().getCurrentBalanceAmount() >= ((CheckoutPresenter) paymentActivity.presenter).calculateCartTotal()) {
                    paymentActivity.loyaltyPointsPayment.setEnabled(true);
                    paymentActivity.loyaltyPointsPaymentContainer.setEnabled(true);
                    return;
                } else {
                    paymentActivity.loyaltyPointsPayment.setEnabled(false);
                    paymentActivity.loyaltyPointsPaymentContainer.setEnabled(false);
                    paymentActivity.loyaltyPointsPaymentContainer.setCardBackgroundColor(Color.parseColor("#d5d5d5"));
                    return;
                }
            }
            // The enabling branches leave the background color as it is.
            paymentActivity.loyaltyPointsPayment.setEnabled(true);
            paymentActivity.loyaltyPointsPaymentContainer.setEnabled(true);
        }
    }
}
