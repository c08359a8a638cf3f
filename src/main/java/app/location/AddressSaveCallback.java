/*
 * Handles the server's reply after an address is saved for the store-selection presenter. With
 * selectDelivery set, the saved address becomes the session's delivery order address. Otherwise,
 * for a logged-in user, it copies the new label onto the first saved or nearby address at the same
 * coordinates, and for a nearby match it may also select it for delivery. Every success path ends
 * by passing the address's first line to onAddressSaved, and errors are logged and shown.
 */
package app.location;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.errors.ErrorMessages;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;

public final class AddressSaveCallback implements ResponseCallback {
    public final StoreSelectionPresenter view;
    public final boolean selectDelivery;
    public final Address address;
    public final boolean selectOnMatch;

    public AddressSaveCallback(StoreSelectionPresenter view, boolean selectDelivery, Address address, boolean selectOnMatch) {
        this.view = view;
        this.selectDelivery = selectDelivery;
        this.address = address;
        this.selectOnMatch = selectOnMatch;
    }

    @Override
    public void onError(Object object) {
        ErrorLogger.log(object);
        view.view.showError(ErrorMessages.fromError(AppSessionStore.getInstance().translate("unable_to_save_address"), object, null));
    }

    @Override
    public void onSuccess(Object object) {
        if (selectDelivery) {
            AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
            AppSessionStore.getInstance().setOrderAddress(address);
        } else {
            if (SessionStore.getInstance().isLoggedIn()) {
                // Coordinates are compared as text: a list entry matches when its lat and longt
                // equal String.valueOf of the saved address's values, e.g. "51.5" with "51.5".
                for (Address a : view.savedAddresses) {
                    if (a.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat())) && a.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt()))) {
                        // The label is set on the list entry in place, so the list shows it
                        // without reloading.
                        view.savedAddresses.get(view.savedAddresses.indexOf(a)).getAttributes().setLabel(address.getAttributes().getLabel());
                        view.view.onAddressSaved(address.getAttributes().getLine1());
                        // A saved-list match returns early, so the nearby list is not searched and
                        // no order address is set.
                        return;
                    }
                }
                for (Address a : view.nearbyAddresses) {
                    if (a.getAttributes().getLat().equals(String.valueOf(address.getAttributes().getLat())) && a.getAttributes().getLongt().equals(String.valueOf(address.getAttributes().getLongt()))) {
                        view.nearbyAddresses.get(view.nearbyAddresses.indexOf(a)).getAttributes().setLabel(address.getAttributes().getLabel());

                        // selectOnMatch only takes effect for a nearby match. After the break,
                        // control reaches the common onAddressSaved call below.
                        if (selectOnMatch) {
                            AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                            AppSessionStore.getInstance().setOrderAddress(address);
                        }
                        break;
                    }
                }
            }
        }
        // Reached after selectDelivery, after a nearby match or no match, or when the user is not
        // logged in.
        view.view.onAddressSaved(address.getAttributes().getLine1());
    }
}
