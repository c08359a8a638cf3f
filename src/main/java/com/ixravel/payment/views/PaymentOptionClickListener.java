/*
 * Handles clicks on PaymentActivity's scheduling and Mukafaa controls, with action choosing the
 * branch. Action 0 clears the schedule and resets the place order button for ordering now. Action
 * 1 hides the sliding panel. Action 2 hides it and asks the CheckoutPresenter to validate the
 * chosen schedule time. Action 3 checks the phone or loyalty number and starts MukafaaOTPActivity
 * with request code 100. Every other value acts as back.
 */
package com.ixravel.payment.views;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import com.ixravel.mukafaa_otp.MukafaaOTPActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.checkout2.CheckoutPresenter;

import app.cart.AppSessionStore;

import translation.Translations;

import json.GsonHolder;

import formatting.PriceFormatter;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentActivity activity;

    public PaymentOptionClickListener(PaymentActivity paymentActivity, int action) {
        this.action = action;
        this.activity = paymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String number;
        // Used only in the parse-failure path of action 2.
        int minimumMinutes = 1;
        PaymentActivity paymentActivity = this.activity;
        switch (this.action) {
            case 0:
                paymentActivity.scheduleEnabled = true;
                paymentActivity.schedTime.setText("");
                // When the place_order_now translation reads "CHOOSE METHOD", ignoring case, the
                // literal "PLACE ORDER NOW" is used. Otherwise Translations sets the translated
                // text on the button.
                if (AppSessionStore.getInstance().translateWithDefault("place_order_now", "PLACE ORDER NOW").equalsIgnoreCase("CHOOSE METHOD")) {
                    paymentActivity.placeOrder.setText("PLACE ORDER NOW");
                } else {
                    Translations.setTranslatedButton("place_order_now", "PLACE ORDER NOW", paymentActivity.placeOrder);
                }
                // Hides the schedule summary and shows the no-schedule layout.
                paymentActivity.removeLayout.setVisibility(View.GONE);
                paymentActivity.removeLabel.setVisibility(View.GONE);
                paymentActivity.noSchedLayout.setVisibility(View.VISIBLE);
                paymentActivity.spacingTop.setVisibility(View.GONE);
                paymentActivity.withSchedLayout.setVisibility(View.GONE);
                return;
            case 1:
                paymentActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                return;
            case 2:
                paymentActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                try {
                    Calendar calendar = Calendar.getInstance();
                    Calendar calendar2 = Calendar.getInstance();
                    // The day comes from scheduledDate, or today when it is null, followed by the
                    // text from GsonHolder.toJson(scheduledDate). The parse succeeds only if that
                    // text ends in an "h:mm a" time.
                    calendar2.setTime(new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(paymentActivity.scheduledDate == null ? new Date() : paymentActivity.scheduledDate) + " " + GsonHolder.toJson(paymentActivity.scheduledDate)));
                    ((CheckoutPresenter) paymentActivity.presenter).validateScheduleTime(calendar, calendar2, true);
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A configured minimum of 0 leaves minimumMinutes at its initial 1, matching the wording
                    // used by PaymentActionListener.
                    int defaultScheduleDeliveryTime = AppSessionStore.getInstance().getConcept().getDefaultScheduleDeliveryTime();
                    if (defaultScheduleDeliveryTime != 0) {
                        minimumMinutes = defaultScheduleDeliveryTime;
                    }
                    paymentActivity.showWarning(AppSessionStore.getInstance().translateWithDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", "" + minimumMinutes));
                    paymentActivity.dismissDialogs();
                    return;
                }
            case 3:
                String phone = paymentActivity.phoneNumber.getText().toString();
                String loyaltyNumber = paymentActivity.loyaltyNumber.getText().toString();
                // A non-empty phone number takes precedence. For example, an empty phone and
                // loyalty "123" use the normalized loyalty number, and both empty leave number
                // null.
                if (phone != null && !phone.isEmpty()) {
                    number = PriceFormatter.normalizeNumber(phone);
                } else if (loyaltyNumber == null || loyaltyNumber.isEmpty()) {
                    number = null;
                } else {
                    number = PriceFormatter.normalizeNumber(loyaltyNumber);
                }
                if (number != null && !number.isEmpty()) {
                    // The PHONE pattern is checked only when the phone field has text, so a
                    // loyalty number skips it.
                    if (paymentActivity.phoneNumber.getText().toString().isEmpty() || Patterns.PHONE.matcher(number).matches()) {
                        Intent intent = new Intent(paymentActivity, MukafaaOTPActivity.class);
                        intent.putExtra("number", number);
                        // Sends the undiscounted total as a string, the cart from
                        // pendingRatings.toString() and the presenter's total as delivery_charge,
                        // and the result returns under request code 100.
                        intent.putExtra("total", String.valueOf(((CheckoutPresenter) paymentActivity.presenter).getTotalWithoutDiscount()));
                        intent.putExtra("cart", ((CheckoutPresenter) paymentActivity.presenter).pendingRatings.toString());
                        intent.putExtra("delivery_charge", ((CheckoutPresenter) paymentActivity.presenter).total);
                        paymentActivity.startActivityForResult(intent, 100);
                        return;
                    }
                    paymentActivity.showWarning(AppSessionStore.getInstance().translate("phone_number_invalid"));
                    return;
                }
                // Reached when both fields are empty, or when normalization yields empty text.
                paymentActivity.showWarning(AppSessionStore.getInstance().translateWithDefault("mobile_or_cic_required", "Please input either your Mobile Number or Loyalty CIC Number to request an OTP."));
                return;
            default:
                paymentActivity.onBackPressed();
                return;
        }
    }
}
