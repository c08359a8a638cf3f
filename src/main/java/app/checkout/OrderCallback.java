package app.checkout;

import com.ixravel.solosdk.api.models.objects.OrderData;

import org.json.JSONObject;

import app.prefs.ResponseCallback;

/**
 * The reply to CartPresenter.placeOrder, which posts the cart with its coupon: the priced totals
 * are shown, with the discount when promoApplied; an error reply goes to handleError.
 */
public final class OrderCallback implements ResponseCallback {
    public final CartPresenter presenter;
    public final boolean promoApplied;

    public OrderCallback(CartPresenter presenter, boolean promoApplied) {
        this.presenter = presenter;
        this.promoApplied = promoApplied;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            presenter.updateTotals(promoApplied, OrderData.parse(new JSONObject(data.toString())), 0.0);
        } catch (Exception e) {
            presenter.handleError(data);
        }
    }

    @Override
    public void onError(Object error) {
        presenter.handleError(error);
    }
}
