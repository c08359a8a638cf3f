package app.format;

import com.ixravel.solosdk.api.models.objects.Address;

import app.location.StoreSelectionPresenter;

/**
 * A presenter handed to a dialog, with two captured values picked by kind: 27 is the address
 * screen's add/update dialog (the address presenter, the address), 28 the save-card dialog (the
 * payment session, the token details).
 */
public final class SaveCardController {
    public final int kind;
    public final Object paymentSession;
    public final Object tokenDetails;
    /** Dynamic link role: the link's analytics parameters (a Bundle). */
    public Object parameters;

    public SaveCardController(int kind, Object paymentSession, Object tokenDetails) {
        this.kind = kind;
        this.paymentSession = paymentSession;
        this.tokenDetails = tokenDetails;
    }

    /**
     * Kind 27: the typed telephone goes on the address, and unless only the phone was asked for
     * (phoneOnly) the driver note and the chosen label too; the presenter then saves the address.
     */
    public final void updateAddress(String telephone, String instructions, String label, boolean phoneOnly, boolean editing) {
        // Sent in ASCII digits, whatever digits the field shows
        telephone = formatting.PriceFormatter.normalizeForRequest(telephone);
        Address address = (Address) tokenDetails;
        StoreSelectionPresenter presenter = (StoreSelectionPresenter) paymentSession;
        // No saved address at the map's point: a new one is made there (mode 9 reloads the list).
        if (address == null && presenter.lastAddress != null && app.cart.SessionStore.getInstance().isLoggedIn()) {
            android.location.Address picked = presenter.lastAddress;
            com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody body = new com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody("", label, picked.getCountryCode(), "", "", "", "", picked.getAddressLine(0), picked.getLatitude(), picked.getLongitude(), telephone, instructions, "");
            app.api2.ApiClient.getAddressClient().createAddress(body, androidx.compose.ui.platform.h_2.d(), new app.location.OrderResponseCallback(presenter, 9));
            return;
        }
        if (address != null) {
            address.attributes.setTelephone(telephone);
            if (!phoneOnly) {
                address.attributes.setInstructions(instructions);
                if (!label.isEmpty()) {
                    address.attributes.setLabel(label);
                }
            }
        }
        ((StoreSelectionPresenter) paymentSession).saveAddress(false, address, editing);
    }

    /**
     * Kind 28, the card is not to be saved: the prompt closes and the order is paid with the card's
     * token all the same.
     */
    public final void cancel() {
        payments.PaymentSessionData session = (payments.PaymentSessionData) paymentSession;
        com.ixravel.payment.views.PaymentActivity activity = (com.ixravel.payment.views.PaymentActivity) session.activity;
        if (activity.pendingDialog != null && activity.pendingDialog.isAdded()) {
            activity.pendingDialog.dismissAllowingStateLoss();
        }
        com.checkout.tokenization.model.TokenDetails token = (com.checkout.tokenization.model.TokenDetails) tokenDetails;
        com.ixravel.payment.views.PaymentActivity.payWithSavedCard(activity, token != null ? token.getToken() : null, null, false, (String) session.orderId);
    }
}
