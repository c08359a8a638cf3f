package app.checkout;

import app.prefs.ResponseCallback;
import logging.ErrorLogger;

/**
 * The reply to refunding a cleared loyalty (Mukafaa) transaction from the cart: the cart's totals
 * are priced again without it; a failure is only logged.
 */
public final class LoyaltyCallback implements ResponseCallback {
    public final CartPresenter presenter;
    public final int kind;

    public LoyaltyCallback(CartPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.persistCart(null, "", false, false);
    }

    @Override
    public void onError(Object error) {
        ErrorLogger.logError(error);
    }
}
