package app.history;

/**
 * Marks the host of a CancelOrderDialog; DialogActionListener casts it to the OrderFragment that
 * sends the cancellation.
 */
public interface OnCancelOrderAction {
}
