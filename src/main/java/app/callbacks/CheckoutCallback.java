/*
 * Handles the server's reply to two kinds of request, chosen by callbackType: type 0 follows a
 * sign-up on a LoginPresenter, and every other value follows an order placement on a
 * CheckoutPresenter. On success, type 0 reads the new customer id from data.id and passes it to
 * the view's continueRegistration. The checkout branch instead reads data.id as the order id,
 * computes the grand total, logs and shows it, and tracks the order. It then either starts a card
 * payment through the brand's configured gateway or submits order ratings. Failures are logged and
 * shown as a translated error, and arg1 to arg3 carry request values whose types depend on the
 * branch.
 */
package app.callbacks;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import analytics.AnalyticsHolder;
import app.api2.ApiClient;
import app.api3.OrderApi;
import app.api3.PushApi;
import app.cart.AppSessionStore;
import app.cart.MessageSeverity;
import app.checkout2.CheckoutPresenter;
import app.checkout2.PaymentResultHandler;
import config.ApiConfig;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;
import app.logging.Logger2;
import app.support.SdkHelper;
import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import app.errors.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import ui.BaseView;

/**
 * The presenter field is cast to LoginPresenter for type 0 and to CheckoutPresenter otherwise, so
 * a presenter that does not match the type fails with ClassCastException on the first reply.
 */
public final class CheckoutCallback implements ResponseCallback {
    /**
     * 0 selects the sign-up handling; any other value selects the order handling.
     */
    public final int callbackType;
    public final BaseView presenter;
    /**
     * For sign-up, the phone number as entered, as a String; for checkout, a Pair whose second
     * element is the HashMap of purchase event parameters.
     */
    public final Object arg1;
    /**
     * For sign-up, a String passed as continueRegistration's fourth argument; for checkout, the
     * Store passed to order tracking.
     */
    public final Object arg2;
    /**
     * For sign-up, the String used as the mobile number when a real app key is configured; for
     * checkout, a Gson JsonObject whose "type" member is sent with the order tracking.
     */
    public final Object arg3;

    @Override
    public final void onError(final Object o) {
        switch (this.callbackType) {
            case 0:
                // When the error is a JSONObject, formatError merges it into the sign-up message;
                // any other error shows only the translated message.
                ErrorLogger.logError(o);
                if (o instanceof JSONObject) {
                    ((LoginPresenter) this.presenter).view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("sign_up_error"), o, null));
                } else {
                    ((LoginPresenter) this.presenter).view.showError(AppSessionStore.getInstance().translate("sign_up_error"));
                }
                return;
            default:
                // Checkout failures always pass the raw error to formatError, whatever its type.
                ErrorLogger.logError(o);
                ((CheckoutPresenter) this.presenter).view.showError(ErrorMessages.formatError(AppSessionStore.getInstance().translate("sorry_error_payment"), o, null));
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.callbackType) {
            case 0:
                // A reply that is not a JSONObject is treated like a failure and shows the sign-up
                // error.
                if (o instanceof JSONObject) {
                    try {
                        // Reads data.id; a missing member throws JSONException, which is handled
                        // below with the same sign-up error.
                        final String string = ((JSONObject) o).getJSONObject("data").getString("id");
                        ((LoginPresenter) this.presenter).registrationMethod = "app";
                        // With the placeholder app key, the local mobile number is built from
                        // arg1: "+" is dropped and a leading dialing code becomes
                        // "0". For example, "+97150123" with code "971" becomes "050123".
                        if (AppConfig.getAppKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                            ((LoginPresenter) this.presenter).view.continueRegistration(false, string, ((String) this.arg1).replace("+", "").replaceFirst("^" + Pattern.quote(AppSessionStore.getInstance().getConcept().getDialingCode()), "0"), (String) this.arg2, (String) this.arg1);
                        } else {
                            ((LoginPresenter) this.presenter).view.continueRegistration(false, string, (String) this.arg3, (String) this.arg2, (String) this.arg1);
                        }
                    } catch (JSONException ex) {
                        // A malformed body prints the stack trace and shows the same message as a
                        // reply that is not JSON.
                        ex.printStackTrace();
                        ((LoginPresenter) this.presenter).view.showError(AppSessionStore.getInstance().translate("sign_up_error"));
                    }
                } else {
                    ((LoginPresenter) this.presenter).view.showError(AppSessionStore.getInstance().translate("sign_up_error"));
                }
                return;
            default:
                if (o instanceof JSONObject) {
                    try {
                        // The order id is read from data.id and stored on the presenter first,
                        // because every view call and gateway request below uses it.
                        final JSONObject jsonObject = ((JSONObject) o).getJSONObject("data");
                        ((CheckoutPresenter) this.presenter).orderId = jsonObject.getString("id");
                        final CheckoutPresenter checkoutPresenter = (CheckoutPresenter) this.presenter;
                        AppSessionStore.getInstance().getOrderType();
                        checkoutPresenter.getClass();
                        // The total is computed before the purchase events are logged (and the card charged).
                        checkoutPresenter.amount = checkoutPresenter.calculateGrandTotal();
                        // The payment type is read once here and used both for order tracking and
                        // to choose between the gateway path and the ratings path.
                        final PaymentType paymentType = AppSessionStore.getInstance().getPaymentType();
                        // arg1 must be a Pair whose second element is the event's parameter map;
                        // the grand total is logged as the Price value.
                        checkoutPresenter.view.logEvent("ItemPurchased", (HashMap) ((Pair) this.arg1).second, "Price", checkoutPresenter.amount);
                        checkoutPresenter.view.showNotice(String.valueOf(checkoutPresenter.amount));
                        final ArrayList items = checkoutPresenter.menuItems;
                        checkoutPresenter.view.showLoyaltyPoints(checkoutPresenter.amount);
                        checkoutPresenter.showAppliedCoupon();
                        final double orderTotal = checkoutPresenter.amount;
                        // The stored order comment is cleared once the order exists, so a later
                        // order starts with no comment.
                        AppSessionStore.getInstance().setOrderComment("");
                        checkoutPresenter.view.showCurrency(checkoutPresenter.orderId);
                        // arg2 must be a Store and arg3 a JsonObject with a string "type" member;
                        // otherwise the cast or getAsString throws here, after the order has
                        // already been created.
                        SdkHelper.trackOrder(checkoutPresenter.orderId, (Store) this.arg2, ((JsonObject) this.arg3).get("type").getAsString(), paymentType.getValue());
                        Logger2.log(MessageSeverity.INFO, checkoutPresenter.orderId, paymentType.getValue(), "Order Successful");
                        // A gateway is used only for card payments with a positive total. For
                        // example, a card order whose coupon brings the total to 0.0 goes to
                        // submitOrderRatings, the same as a non-card order.
                        if (paymentType == PaymentType.CARD && !(checkoutPresenter.amount <= 0.0)) {
                            // The brand's gateway name selects how the card payment begins; the
                            // string switch compares names exactly, case included.
                            switch (AppSessionStore.getInstance().getBrandSettings().getAttributes().getPaymentGateway()) {
                                case "tap": {
                                    checkoutPresenter.view.showDiscount(checkoutPresenter.amount, checkoutPresenter.orderId);
                                    break;
                                }
                                // For this gateway, nothing more is started from here.
                                case "payfort":
                                    break;
                                case "checkout":
                                case "foodics-online":
                                    // An empty saved-card id starts a new card payment. Otherwise
                                    // the customer picks the saved card to charge (or a new one).
                                    if (AppSessionStore.getInstance().getSavedCardId().isEmpty()) {
                                        checkoutPresenter.view.showTableName(checkoutPresenter.orderId);
                                        break;
                                    }
                                    ((com.ixravel.payment.views.PaymentActivity) checkoutPresenter.view).showSelectionDialog(checkoutPresenter.orderId);
                                    break;
                                // Both gateways create a payment intent on the order client from
                                // the amount and the order id; the reply goes to a checkout2
                                // ResponseCallback of type 0 bound to this presenter and order id.
                                case "peldalio":
                                case "money-hash": {
                                    final String intentOrderId = checkoutPresenter.orderId;
                                    final double intentAmount = checkoutPresenter.amount;
                                    checkoutPresenter.getClass();
                                    final ApiClient paymentClient = ApiClient.getOrderClient();
                                    final PeldaLioRequestIntent intent = new PeldaLioRequestIntent(intentAmount, intentOrderId);
                                    final app.checkout2.ResponseCallback intentCallback = new app.checkout2.ResponseCallback(0, checkoutPresenter, intentOrderId);
                                    ((OrderApi) paymentClient.service).createPeldaLioIntent(ApiConfig.DEFAULT.getHeaders(), intent).enqueue(intentCallback);
                                    break;
                                }
                                case "beldedor": {
                                    checkoutPresenter.getClass();
                                    final ApiClient customerClient = ApiClient.getCustomerClient();
                                    // The gateway's publishable key is handled as PaymentResultHandler
                                    // type 4.
                                    final PaymentResultHandler gatewayCallback = new PaymentResultHandler(checkoutPresenter, 4);
                                    // This request goes through the customer client, not the order
                                    // client used for the intent gateways.
                                    customerClient.enqueue(((PushApi) customerClient.service).getBeldedorPublishableKey(ApiConfig.DEFAULT.getHeaders()), gatewayCallback);
                                    break;
                                }
                                // An unknown gateway name shows a fixed, untranslated message and
                                // starts no payment for the order.
                                default:
                                    checkoutPresenter.view.showError("Payment gateway not found");
                                    break;
                            }
                        } else {
                            // Non-card orders, and card orders with a total of zero or less,
                            // finish here without a gateway step.
                            checkoutPresenter.submitOrderRatings();
                        }
                    } catch (JSONException ex2) {
                        // Only reading data or data.id can throw JSONException here, so this
                        // handler runs before any total, tracking or payment work has started.
                        ex2.printStackTrace();
                        ((CheckoutPresenter) this.presenter).view.showError(AppSessionStore.getInstance().translate("sorry_error_payment"));
                    }
                } else {
                    ((CheckoutPresenter) this.presenter).view.showError(AppSessionStore.getInstance().translate("sorry_error_payment"));
                }
        }
    }

    /**
     * The callback type is the last constructor argument, although it is the first field.
     */
    public CheckoutCallback(final BaseView presenter, final Object arg1, final Object arg2, final Object arg3, final int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
