package app.cards;

/** What the CVV dialog pays for: a saved card of an order on the payment screen. */
public interface CardPaymentCallback {
}
