package app.payment;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.cards.CardPaymentCallback;

/**
 * {@link CardPaymentCallback} bound to a payment screen, a saved card and
 * an order id.
 */
public final class CardPaymentRequest implements CardPaymentCallback {

    public final PaymentActivity activity;
    public final CustomerCard card;
    public final String orderId;

    /**
     * All three values are fixed at construction, so each instance stays bound to one card and one
     * order.
     */
    public CardPaymentRequest(PaymentActivity activity, CustomerCard card, String orderId) {
        this.activity = activity;
        this.card = card;
        this.orderId = orderId;
    }
}
