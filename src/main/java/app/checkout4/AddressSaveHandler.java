/*
 * Handles the result of an address request for an AddressPresenter, with kind choosing the
 * behaviour. For kind 0, success stores the returned store in the session and then tells the view
 * the address was saved. For any other kind, success passes the address to the presenter's
 * saveAddress, and failure shows a translated error. The presenter and the address are fixed at
 * construction and used by both callbacks.
 */
package app.checkout4;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.AppSessionStore;

import app.prefs.ResponseCallback;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressSaveHandler implements ResponseCallback {
    public final int kind;

    public AddressSaveHandler(AddressPresenter addressPresenter, Address address, int kind) {
        this.kind = kind;
        this.owner = addressPresenter;
        this.address = address;
    }

    @Override
    public final void onError(Object err) {
        switch (this.kind) {
            // Kind 0 logs the error but still tells the view the address was saved, so the flow
            // continues without updating the store.
            case 0: {
                ErrorLogger.log(err);
                ((AddressPresenter) owner).view.onAddressSaved(address);
                break;
            }
            default: {
                ErrorLogger.log(err);
                // The message combines the translated unable_to_save_address text with details
                // taken from err.
                String errors = ErrorMessages.format(AppSessionStore.getInstance().translate("unable_to_save_address"), err, null);
                ((AddressPresenter) owner).view.showError(errors);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object resp) {
        switch (this.kind) {
            case 0: {
                // Only a JSONObject response is parsed. If the response is anything else, or its
                // data is missing or malformed, the session's order store is left as it was, and
                // the view is still notified below.
                if (resp instanceof JSONObject) {
                    try {
                        JSONObject responseObject = (JSONObject) resp;
                        JSONObject jsonObject = responseObject.getJSONObject("data");
                        Store store = Store.parseStore(jsonObject);
                        AppSessionStore.getInstance().setOrderStore(store);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((AddressPresenter) owner).view.onAddressSaved(address);
                break;
            }
            default: {
                ((AddressPresenter) owner).saveAddress(address);
                break;
            }
        }
    }

    public final AddressPresenter owner;
    public final Address address;

}
