/*
 * Runs each time the cart changes. It works out the subtotal, chooses the delivery charge and
 * coupon code, and has the presenter build the order body. It then starts a server price check,
 * and CartUpdateHandler handles the reply. The presenter keeps one running check in
 * cartDisposable. Each call disposes of the old one before subscribing again, so a reply for an
 * earlier cart no longer reaches its handler. Errors from the request are sent to ErrorLogger.
 */
package app.checkout;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import app.api2.ApiClient;
import logging.ErrorLogger;
import kotlin.jvm.functions.Function1;

import app.cart.AppSessionStore;

public final class CartSummaryCallback
        implements Function1<ArrayList<MenuItem>, Unit> {

    public final CartPresenter presenter;

    /**
     * When true, the subtotal isn't shown straight away; it still goes into the order body.
     */
    public final boolean isDelivery;

    public final String couponCode;

    public final Concept concept;

    public final Customer customer;

    public final boolean hasPromo;
    public final String orderType;

    public CartSummaryCallback(

            final CartPresenter presenter,

            final boolean isDelivery,

            final Concept concept,

            final String orderType,

            final boolean hasPromo,

            final Customer customer,
            final String couponCode) {
        this.presenter = presenter;
        this.isDelivery = isDelivery;
        this.concept = concept;
        this.orderType = orderType;
        this.hasPromo = hasPromo;
        this.customer = customer;
        this.couponCode = couponCode;
    }

    @Override
    public Unit invoke(final ArrayList<MenuItem> cartItems) {
        // Cart item update callback.
        presenter.cartItems = cartItems;
        double subtotal = 0.0;

        for (final MenuItem item : cartItems) {
            // calculateItemPrice gives a price per unit, so each line multiplies it by the
            // quantity. Two items at 4.50, with quantities 2 and 1, give 9.00 + 4.50 = 13.50.
            final double price = presenter.calculateItemPrice(-1, item);
            final int quantity = item.getAttributes().getQuantity();
            subtotal += price * quantity;
        }

        if (!isDelivery) {
            presenter.view.showSubtotal(subtotal);
        }

        // Build order data
        double deliveryCharge = concept.getDeliveryCharge();

        // Check for free deliveries.
        try {
            final double minimumFreeDelivery =
                concept.getMinimumOrderAmountFreeDelivery();

            // A minimum of 0 turns the free-delivery rule off. With a minimum of 30 and a subtotal
            // of 32, the special delivery price replaces the normal charge. With a subtotal of 29,
            // the normal charge stays.
            if (minimumFreeDelivery != 0.0) {
                if (subtotal >= minimumFreeDelivery) {
                    deliveryCharge = concept.getSpecialDeliveryPrice();
                }
            }
        } catch (Exception ex) {
            // If reading the threshold fails, the normal delivery charge is kept and the order is
            // still built.
            ex.printStackTrace();
        }

        final String appliedCode;

        // With no promo, the applied code comes from the session store. With a promo, orderType
        // goes into that slot instead.
        if (!hasPromo) {
            appliedCode = AppSessionStore.getInstance().getCouponCode();
        } else {
            appliedCode = orderType;
        }

        final JsonObject orderData =
                presenter.buildOrderJson(
                    customer,
                    isDelivery,
                    couponCode,
                    deliveryCharge,
                    subtotal,
                    appliedCode
                );

        // Dispose of the previous subscription if present.
        final Disposable previous = presenter.cartDisposable;
        if (previous != null) {
            previous.dispose();
        }

        // The price check posts the order body; an error reply shows local totals and, when
        // flagged, the server's messages.
        final Observable orderObservable = Observable.create(emitter ->
                ApiClient.getDeviceClient().postJson(orderData, new ErrorResponseCallback(presenter, emitter, hasPromo, isDelivery)));
        // Gets the same cart list, concept, flags and codes, so the reply is read against the data
        // this call priced.
        final CartUpdateHandler orderObserver =
                new CartUpdateHandler(
                    presenter,
                    cartItems,
                    concept,
                    hasPromo,
                    appliedCode,

                    orderType,

                    isDelivery
                );

        // Register the subscription
        final Disposable orderFlow = orderObservable.subscribe(orderObserver, ErrorLogger::logError);
        // Kept so that the next invoke can dispose of this check before it starts a new one.
        presenter.cartDisposable = orderFlow;

        return null;
    }
}
