/*
 * Routes network responses to one of several presenters. The constructor's kind decides both the
 * presenter type that target is cast to and how the response is handled. Address kinds parse the
 * response's data array and either show the result or, when selecting is true, continue
 * automatically with the first address. The orders kind dismisses dialogs, and payment
 * verification logs the outcome, then either submits ratings or moves to confirmation. The meaning
 * of selecting differs for each kind, and target must match the kind's presenter type or the cast
 * throws ClassCastException.
 */
package app.checkout4;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.location.StoreSelectionPresenter;

import ui.BaseView;

import java.util.ArrayList;

import app.checkout2.CheckoutPresenter;

import app.cart.AppSessionStore;
import app.cart.MessageSeverity;

import app.main.menu.OrdersPresenter;

import app.prefs.ResponseCallback;

import app.logging.Logger2;

import logging.ErrorLogger;

import app.errors.ErrorMessages;
import events.EventLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// kind 0: address groups, 1: orders, 2: store selection addresses, otherwise tap payment verification
public final class ResponseHandler2 implements ResponseCallback {
    /**
     * Selects the branch in both callbacks, so it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;
    /**
     * For the address kinds, true means the first address is picked automatically; for kind 1, it
     * decides whether dialogs close on success; for the payment kind, true takes the success path.
     */
    public final boolean selecting;

    public ResponseHandler2(Object presenter, boolean selecting, int kind) {
        this.kind = kind;
        this.target = presenter;
        this.selecting = selecting;
    }

    @Override
    public final void onError(Object err) {
        switch (this.kind) {
            case 0: {
                ErrorLogger.log(err);
                ((AddressPresenter) target).addresses = new ArrayList<>();
                ((AddressPresenter) target).recentAddresses = new ArrayList<>();
                ((AddressPresenter) target).nearbyAddresses = new ArrayList<>();
                ((AddressPresenter) target).view.showAddressGroups(((AddressPresenter) target).addresses, ((AddressPresenter) target).recentAddresses, ((AddressPresenter) target).nearbyAddresses);
                String errors = ErrorMessages.format("", err, AppSessionStore.getInstance().translate("unable_to_save_address"));
                ((AddressPresenter) target).view.showError(errors);
                break;
            }
            case 1:
                ErrorLogger.log(err);
                break;
            case 2: {
                ErrorLogger.log(err);
                ((StoreSelectionPresenter) target).view.showAddresses(((StoreSelectionPresenter) target).savedAddresses, ((StoreSelectionPresenter) target).nearbyAddresses);
                break;
            }
            default: {
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) target;

                EventLog.logError("Demo Bistro - Order ID: " + checkoutPresenter.orderId + " -> Verify Tap Error");
                // A JSONObject error is written into the failure reason in full; any other error
                // gets a fixed reason text.
                if (err instanceof JSONObject) {
                    JSONObject response = (JSONObject) err;
                    Logger2.log(MessageSeverity.ERROR, checkoutPresenter.orderId, checkoutPresenter.getPaymentGatewayName(), "Card Payment Failed (Reason: " + response + ")");
                }else {
                    Logger2.log(MessageSeverity.ERROR, checkoutPresenter.orderId, checkoutPresenter.getPaymentGatewayName(), "Card Payment Failed (Reason: Verify Tap Error)");

                }
                ErrorLogger.log(err);
                ((CheckoutPresenter) target).view.navigateToConfirmation();
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object resp) {
        switch (this.kind) {
            case 0: {
                try {
                    // The response is parsed again from its string form, so both a JSONObject and
                    // a JSON string are accepted. A parse failure or a missing data array lands in
                    // the catch below.
                    JSONObject jsonObject = new JSONObject(resp.toString());
                    JSONArray jsonArrayy = jsonObject.getJSONArray("data");
                    Address firstAddress = null;
                    ((AddressPresenter) target).addresses = new ArrayList<>();
                    ((AddressPresenter) target).recentAddresses = new ArrayList<>();
                    ((AddressPresenter) target).nearbyAddresses = new ArrayList<>();
                    for (int i = 0; i < jsonArrayy.length(); i++) {
                        Address address = Address.parseAddress(jsonArrayy.getJSONObject(i));
                        if (i == 0) firstAddress = address;
                        String lable = address.getAttributes().getLabel();
                        // Labels are compared ignoring case against "Home" or "Work", or the
                        // Arabic spelling listed beside each; a null or any other label goes to
                        // the third group. For example, the labels Home, work and Gym put one
                        // address in each list.
                        if (lable != null && (lable.equalsIgnoreCase("Home") || lable.equalsIgnoreCase("الصفحة الرئيسية"))) {
                            ((AddressPresenter) target).addresses.add(address);
                        } else if (lable != null && (lable.equalsIgnoreCase("Work") || lable.equalsIgnoreCase("عمل"))) {
                            ((AddressPresenter) target).recentAddresses.add(address);
                        } else {
                            ((AddressPresenter) target).nearbyAddresses.add(address);
                        }
                    }
                    if (!selecting)
                        ((AddressPresenter) target).view.showAddressGroups(((AddressPresenter) target).addresses, ((AddressPresenter) target).recentAddresses, ((AddressPresenter) target).nearbyAddresses);
                    else {
                        ((AddressPresenter) target).saveAddress(firstAddress);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the message text is passed on, so onError receives a String, and kind 0
                    // resets and shows empty groups.
                    onError(e.getMessage());
                }

                break;
            }
            case 1:
                // A successful orders reply does nothing unless selecting is true.
                if (selecting) {
                    ((OrdersPresenter) target).view.dismissDialogs();
                    ((OrdersPresenter) target).view.onRequestCompleted();
                }
                break;
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(resp.toString());
                    JSONArray jsonArrayy = jsonObject.getJSONArray("data");
                    Address firstAddress = null;
                    // Unlike kind 0, the presenter's lists are not replaced here; parsed addresses
                    // are added to whatever the lists already hold.
                    for (int i = 0; i < jsonArrayy.length(); i++) {
                        Address address = Address.parseAddress(jsonArrayy.getJSONObject(i));
                        if (i == 0) firstAddress = address;
                        String lable = address.getAttributes().getLabel();
                        // An address counts as nearby when its label is null, empty or the literal
                        // text null; any other label marks it as saved.
                        if (lable == null || lable.equalsIgnoreCase("null") || lable.isEmpty())
                            ((StoreSelectionPresenter) target).nearbyAddresses.add(address);
                        else
                            ((StoreSelectionPresenter) target).savedAddresses.add(address);
                    }
                    if (!selecting)
                        ((StoreSelectionPresenter) target).view.showAddresses(((StoreSelectionPresenter) target).savedAddresses, ((StoreSelectionPresenter) target).nearbyAddresses);
                    else {
                        // Automatic selection needs at least one address. The session is switched
                        // to delivery to that address before stores near it are fetched.
                        if (firstAddress != null) {
                            AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                            AppSessionStore.getInstance().setOrderAddress(firstAddress);
                            ((StoreSelectionPresenter) target).fetchStoresNearAddress(firstAddress);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Passing the exception itself makes onError log it and show the presenter's
                    // current lists.
                    onError(e);
                }
                break;
            default:
                // For the payment kind, selecting true counts as a verified payment and leads to
                // submitting ratings. Selecting false logs a failure and goes straight to
                // confirmation.
                if (selecting) {
                    CheckoutPresenter checkoutPresenter = (CheckoutPresenter) target;
                    EventLog.logSuccess("Demo Bistro - Order ID: " + checkoutPresenter.orderId + " -> Verify Tap Success");
                    ((CheckoutPresenter) target).submitOrderRatings();
                } else {
                    CheckoutPresenter checkoutPresenter = (CheckoutPresenter) target;
                    EventLog.logError("Demo Bistro - Order ID: " + checkoutPresenter.orderId + " -> Verify Tap Failed");
                    ((CheckoutPresenter) target).view.navigateToConfirmation();
                }
                break;
        }

    }
}
