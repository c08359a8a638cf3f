/*
 * Handles the payment screen's results: a card-payment response, the result of the launched card
 * activity, and a discount entered in the amount dialog. All three read or write state on the one
 * PaymentActivity passed in, mostly through its presenter cast to CheckoutPresenter. A rejected or
 * unparsable card response is routed into onError, which logs, closes dialogs and navigates to
 * confirmation. The activity result either marks a refresh or submits order ratings.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.ixravel.fulladdress.view.ActionRunnable;
import com.ixravel.payment.views.PaymentActivity;

import app.checkout2.CheckoutPresenter;
import app.cart.AppSessionStore;
import app.cart.MessageSeverity;
import logging.ErrorLogger;
import app.logging.Logger2;
import app.prefs.ResponseCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import events.EventLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks for {@link PaymentActivity}: card-payment responses, the
 * Beldedor activity result and the amount dialog.
 */
public final class PaymentCallback implements
        ResponseCallback,
        ActivityResultCallback<ActivityResult>,
        AmountDialogListener {

    public final PaymentActivity activity;

    public PaymentCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(Dialog dialog, double discount) {
        // The dialog closes before the value is stored; the amount parameter becomes the
        // presenter's discount.
        dialog.dismiss();
        ((CheckoutPresenter) activity.presenter).discount = discount;
    }

    @Override
    public void onError(Object error) {
        ErrorLogger.log(error);
        // Only JSONObject errors reach Logger2 with the gateway name; strings and exceptions go to
        // ErrorLogger alone.
        if (error instanceof JSONObject) {
            Logger2.log(
                    MessageSeverity.ERROR,
                    activity.orderReference,
                    ((CheckoutPresenter) activity.presenter).getPaymentGatewayName(),
                    "Card Payment Failed (Reason: " + ((JSONObject) error) + ")");
        }
        activity.dismissDialogs();
        // Every call ends by navigating to confirmation, whatever the error type.
        activity.navigateToConfirmation();
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissDialogs();
        if (object instanceof JSONObject) {
            try {
                JSONObject response = (JSONObject) object;
                // getBoolean throws JSONException when the key is missing or not boolean, and the
                // catch below turns that into onError.
                if (response.getBoolean("is-approved")) {
                    // With an open payment dialog the approval goes to it; otherwise the table
                    // name is shown and the response is handed on after 400 ms.
                    if (activity.paymentDialog != null) {
                        activity.paymentDialog.onPaymentApproved(response);
                    } else {
                        activity.showTableName(activity.orderReference);
                        new Handler().postDelayed(
                                new ActionRunnable(16, activity, response),
                                400);
                    }
                } else {
                    // A response with is-approved false fails with the translated cash-fallback
                    // message.
                    onError(AppSessionStore.getInstance().translate("card_payment_failed_pay_with_cash"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onError(e);
            }
        } else {
            // Non-JSON responses, including null, also fail with the cash-fallback message.
            activity.dismissDialogs();
            onError(AppSessionStore.getInstance().translate("card_payment_failed_pay_with_cash"));
        }
    }

    @Override
    public void onActivityResult(ActivityResult activityResultObj) {
        ActivityResult result = activityResultObj;
        // Any result code other than RESULT_OK only marks a refresh. RESULT_OK without both
        // beldedor extras does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.hasExtra("beldedor_id") && data.hasExtra("beldedor_status")) {
                // Failure means a beldedor_id of failed or cancelled, or a beldedor_status of
                // failed, all compared ignoring case; anything else counts as paid and submits
                // ratings.
                if (data.getStringExtra("beldedor_id").equalsIgnoreCase("failed")
                        || data.getStringExtra("beldedor_id").equalsIgnoreCase("cancelled")
                        || data.getStringExtra("beldedor_status").equalsIgnoreCase("failed")) {
                    String reason = data.getStringExtra("beldedor_status");
                    String orderRef = data.getStringExtra("order_id");
                    // A status of exactly cancelled, or a missing status or order id, skips
                    // logging but still marks a refresh.
                    if (orderRef != null && reason != null && !reason.equals("cancelled")) {
                        EventLog.logError(
                                "Example Kitchen - Order ID: " + orderRef
                                        + " -> " + ((CheckoutPresenter) activity.presenter).getPaymentGatewayName()
                                        + " Card Payment Failed (Reason: Beldedor " + reason + ")");
                        Logger2.log(
                                MessageSeverity.ERROR,
                                orderRef,
                                ((CheckoutPresenter) activity.presenter).getPaymentGatewayName(),
                                "Card Payment Failed (Reason: Beldedor " + reason + ")");
                    }
                    activity.refreshPending = true;
                } else {
                    ((CheckoutPresenter) activity.presenter).submitOrderRatings();
                }
            }
        } else {
            activity.refreshPending = true;
        }
    }
}
