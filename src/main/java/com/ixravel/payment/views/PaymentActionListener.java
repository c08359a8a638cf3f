/*
 * Handles clicks on PaymentActivity's payment screen, with one instance per control and action
 * choosing the branch. Actions 1 and 2 store card or card-on-delivery/pickup as the payment type
 * in AppSessionStore, highlight the chosen card and zero the presenter's discount. Action 3 reads
 * that stored type to decide whether the order may go ahead. It then asks the CheckoutPresenter
 * for an immediate quote or a schedule validation and logs an analytics event. Action 4 toggles
 * loyalty points, 5 and 6 open the schedule panel, 7 removes a coupon, and every other value
 * toggles the Mukafaa state.
 */
package com.ixravel.payment.views;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.checkout2.CheckoutPresenter;

import app.cart.AppSessionStore;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class PaymentActionListener implements View.OnClickListener{
    /**
     * 0 cash, 1 card, 2 card on delivery or pickup, 3 place order, 4 loyalty toggle, 5 and 6
     * schedule panel, 7 coupon removal, others Mukafaa toggle.
     */
    public final int action;
    public final PaymentActivity activity;

    public PaymentActionListener(PaymentActivity paymentActivity, int action) {
        this.action = action;
        this.activity = paymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentActivity paymentActivity = this.activity;
        switch (action) {
            case 0:
                // Cash selection is handled entirely by the activity.
                paymentActivity.selectCashPayment();
                return;
            case 1: {
                AppSessionStore.getInstance().setOrderPayment(PaymentType.CARD);
                // Other cards lose their highlight only when the matching option flag is set; a
                // stroke color of 0 is fully transparent.
                if (paymentActivity.hasCashOption) {
                    paymentActivity.cashPaymentCard.setStrokeColor(0);
                }
                if (paymentActivity.hasCodOption) {
                    paymentActivity.cardOnDeliveryCard.setStrokeColor(0);
                }
                paymentActivity.cardPaymentCard.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                CheckoutPresenter presenter = (CheckoutPresenter) paymentActivity.presenter;
                // Choosing a card discards any presenter discount. An applied coupon keeps the
                // Mukafaa card highlighted. Without one, the Mukafaa section collapses,
                // mukafaaActivated is cleared and place order replaces request OTP.
                presenter.discount = 0.0;
                if (presenter.hasCoupon()) {
                    paymentActivity.mukafaaPayment.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                } else {
                    paymentActivity.mukafaaPayment.setStrokeColor(0);
                    paymentActivity.mukafaaNumbers.setVisibility(View.GONE);
                    paymentActivity.mukafaaActivated = false;
                    paymentActivity.requestOTP.setVisibility(View.GONE);
                    paymentActivity.placeOrder.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                // DELIVERY maps to CARD_ON_DELIVERY, and any other order type maps to
                // CARD_ON_PICKUP.
                if (AppSessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                    AppSessionStore.getInstance().setOrderPayment(PaymentType.CARD_ON_DELIVERY);
                } else {
                    AppSessionStore.getInstance().setOrderPayment(PaymentType.CARD_ON_PICKUP);
                }
                paymentActivity.cardOnDeliveryCard.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                if (paymentActivity.hasCashOption) {
                    paymentActivity.cashPaymentCard.setStrokeColor(0);
                }
                if (paymentActivity.hasCardOption) {
                    paymentActivity.cardPaymentCard.setStrokeColor(0);
                }
                // The discount and Mukafaa handling matches action 1.
                CheckoutPresenter presenter = (CheckoutPresenter) paymentActivity.presenter;
                presenter.discount = 0.0;
                if (presenter.hasCoupon()) {
                    paymentActivity.mukafaaPayment.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                } else {
                    paymentActivity.mukafaaPayment.setStrokeColor(0);
                    paymentActivity.mukafaaNumbers.setVisibility(View.GONE);
                    paymentActivity.mukafaaActivated = false;
                    paymentActivity.requestOTP.setVisibility(View.GONE);
                    paymentActivity.placeOrder.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 3: {
                CheckoutPresenter presenter = (CheckoutPresenter) paymentActivity.presenter;
                // Order can go through when points cover the whole amount or a payment method is selected
                if (presenter.pointsToRedeem > 0 && presenter.getTotalPrice() <= 0.0
                        || AppSessionStore.getInstance().getOrderPayment() != PaymentType.NONE) {
                    // Immediate orders send the current time formatted in UTC as "yyyy-MM-dd
                    // HH:mm", for example "14:05" for the time part. In both paths the grand total
                    // is recalculated before the request.
                    if (!paymentActivity.isScheduled) {
                        paymentActivity.showLoadingDialog();
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                        ((CheckoutPresenter) paymentActivity.presenter).calculateGrandTotal();
                        ((CheckoutPresenter) paymentActivity.presenter).fetchOrderQuote(format.format(new Date()), false);
                    } else {
                        try {
                            paymentActivity.showLoadingDialog();
                            // calendar holds the current time, and calendar2 holds the chosen slot
                            // parsed from goodDaySelected plus goodSelectedDate, where the time
                            // must read like "3:30 PM".
                            Calendar calendar = Calendar.getInstance();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTime(new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH)
                                    .parse(paymentActivity.goodDaySelected + " " + paymentActivity.goodSelectedDate));
                            ((CheckoutPresenter) paymentActivity.presenter).calculateGrandTotal();
                            ((CheckoutPresenter) paymentActivity.presenter).validateScheduleTime(calendar, calendar2, false);
                        } catch (ParseException e) {
                            // When the slot text cannot be parsed, the warning quotes the
                            // concept's minimum schedule minutes, showing 1 when it is configured
                            // as 0, and dialogs are dismissed.
                            e.printStackTrace();
                            int defaultScheduleDeliveryTime = AppSessionStore.getInstance().getConcept().getDefaultScheduleDeliveryTime();
                            int minutes = defaultScheduleDeliveryTime == 0 ? 1 : defaultScheduleDeliveryTime;
                            paymentActivity.showWarning(AppSessionStore.getInstance().translateWithDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", "" + minutes));
                            paymentActivity.dismissDialogs();
                        }
                    }
                    // Runs whichever path was taken. The logged payment_type is the stored type's
                    // value, and any exception is printed and ignored.
                    try {
                        String value = AppSessionStore.getInstance().getOrderPayment().getValue();
                        Bundle paymentInfo = new Bundle();
                        paymentInfo.putString("payment_type", value);
                        FirebaseAnalytics.getInstance(paymentActivity).logEvent("add_payment_info", paymentInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when no payment type is chosen and points do not cover the full
                    // price.
                    Toast.makeText(paymentActivity, AppSessionStore.getInstance().translate("select_payment_method"), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4:
                // Selecting shows the points input. Deselecting zeroes the points in the
                // presenter, the field and the activity, then calls submitOrder again with the
                // current order store.
                if (!paymentActivity.loyaltyPointsPayment.isSelected()) {
                    paymentActivity.loyaltyPointsPayment.setSelected(true);
                    paymentActivity.loyaltyPointsPaymentContainer.setStrokeColor(Color.parseColor(AppSessionStore.getInstance().getColorMain()));
                    paymentActivity.pointsLayout.setVisibility(View.VISIBLE);
                } else {
                    paymentActivity.loyaltyPointsPayment.setSelected(false);
                    paymentActivity.loyaltyPointsPaymentContainer.setStrokeColor(0);
                    paymentActivity.pointsLayout.setVisibility(View.GONE);
                    ((CheckoutPresenter) paymentActivity.presenter).pointsToRedeem = 0;
                    paymentActivity.etPointsInput.setText("");
                    paymentActivity.pointsToRedeem = 0;
                    Store store = AppSessionStore.getInstance().getOrderStore();
                    ((CheckoutPresenter) paymentActivity.presenter).submitOrder(false, store, null, 0, false);
                }
                return;
            case 5:
                // Actions 5 and 6 do the same thing.
                paymentActivity.openSchedulePanel();
                return;
            case 6:
                paymentActivity.openSchedulePanel();
                return;
            case 7:
                ((CheckoutPresenter) paymentActivity.presenter).removeCouponCode();
                paymentActivity.cardMukafaaContainer.performClick();
                return;
            default:
                // Ignored while a coupon is applied. Otherwise the payment type is cleared and the
                // ^= flips mukafaaActivated in place, passing the new value, so false becomes
                // true.
                if (!((CheckoutPresenter) paymentActivity.presenter).hasCoupon()) {
                    AppSessionStore.getInstance().setOrderPayment(PaymentType.NONE);
                    paymentActivity.updateMukafaaState(paymentActivity.mukafaaActivated ^= true, true);
                }
                return;
        }
    }
}
