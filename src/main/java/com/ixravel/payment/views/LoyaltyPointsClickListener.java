/*
 * Works out, on each click, how many loyalty points to redeem and writes that number into the
 * activity's points input. It keeps activity.pointsToRedeem in step with the field. The payable,
 * delivery, discount and order amounts are fixed at construction, while the balance is read fresh
 * from Loyalty each time. Cases that limit redemption show a toast near the bottom of the screen.
 */
package com.ixravel.payment.views;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixravel.solosdk.api.models.objects.Loyalty;

import app.cart.AppSessionStore;

import formatting.PriceFormatter;

import logging.ErrorLogger;

public final class LoyaltyPointsClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final double payableAmount;
    public final double deliveryCharge;
    public final double discount;
    public final double orderTotal;

    public LoyaltyPointsClickListener(PaymentActivity activity, Loyalty loyalty, double payableAmount, double deliveryCharge, double discount, double orderTotal) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.payableAmount = payableAmount;
        this.deliveryCharge = deliveryCharge;
        this.discount = discount;
        this.orderTotal = orderTotal;
    }

    @Override
    public final void onClick(View v) {
        double currentBalanceAmount = loyalty.getAttributes().getCurrentBalanceAmount();
        // usableAmount becomes the smaller of payable minus delivery and the balance. For example,
        // payable 30, delivery 5 and balance 100 give 25, while a balance of 12 gives 12.
        double usableAmount = this.payableAmount - this.deliveryCharge;
        if (!(currentBalanceAmount > usableAmount)) {
            usableAmount = loyalty.getAttributes().getCurrentBalanceAmount();
        }
        // The cast truncates the fraction, so 24.9 becomes 24 points.
        int points = (int) usableAmount;
        activity.pointsToRedeem = points;
        // The field is filled before either warning. It keeps that value when a toast is shown,
        // except in the over-limit case below, which lowers it to the item limit.
        activity.etPointsInput.setText(PriceFormatter.formatNumber(String.valueOf(points)));
        // The test uses exact double equality: a discount together with an order total equal to
        // the delivery charge leaves no item amount, so it warns and returns without capping.
        if (discount != 0.0 && orderTotal - deliveryCharge == 0.0) {
            Toast message = Toast.makeText(activity, AppSessionStore.getInstance().translateWithDefault("loyalty_used_only_on_items", "Sorry, loyalty points can only be used to pay on purchased items excluding delivery charge."), Toast.LENGTH_SHORT);
            message.setGravity(Gravity.BOTTOM, 0, ErrorLogger.getYOffset(80, activity));
            message.show();
            return;
        }
        // The check uses the untruncated value, while the message shows the truncated item limit.
        if (usableAmount > orderTotal - deliveryCharge) {
            // Example: order total 20.5, delivery 5 and usable 25 exceed 15.5, so points become 15
            // and the message replaces "(x)" with 15.
            points = (int) (orderTotal - deliveryCharge);
            activity.pointsToRedeem = points;
            activity.etPointsInput.setText(PriceFormatter.formatNumber(String.valueOf(points)));
            Toast message2 = Toast.makeText(activity, AppSessionStore.getInstance().translateWithDefault("points_maximum_limit", "Sorry, the maximum points allowed to be used for this transaction is (x).").replace("(x)", String.valueOf(points)), Toast.LENGTH_SHORT);
            message2.setGravity(Gravity.BOTTOM, 0, ErrorLogger.getYOffset(80, activity));
            message2.show();
        }
    }
}
