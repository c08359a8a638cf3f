/*
 * Handles the server's reply to an address delete request for the store-selection presenter. On
 * success it removes the entry at the captured index from the presenter's saved or nearby list. If
 * the deleted address is the selected one, it also clears the session's order address fields, then
 * redraws both lists and shows a confirmation. On error it logs the error and shows a translated
 * message.
 */
package app.location;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.Objects;

import app.cart.AppSessionStore;
import app.errors.ErrorMessages;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;

public final class AddressDeleteCallback implements ResponseCallback {

    public final StoreSelectionPresenter view;
    public final boolean useSavedList;
    public final int addressIndex;
    public final boolean wasDeliveryAddress;
    public final Address deletedAddress;
    public final Address selectedAddress;

    /**
     * All values are captured when the delete is requested, so addressIndex must still point at
     * the same entry of the chosen list when the reply arrives.
     */
    public AddressDeleteCallback(StoreSelectionPresenter view, boolean useSavedList, int addressIndex, boolean wasDeliveryAddress, Address deletedAddress, Address selectedAddress) {
        this.view = view;
        this.useSavedList = useSavedList;
        this.addressIndex = addressIndex;
        this.wasDeliveryAddress = wasDeliveryAddress;
        this.deletedAddress = deletedAddress;
        this.selectedAddress = selectedAddress;
    }

    @Override
    public void onError(Object object) {
        ErrorLogger.log(object);
        view.view.showMessage(ErrorMessages.fromError("", object, AppSessionStore.getInstance().translate("deleting_address_error")));
    }

    @Override
    public void onSuccess(Object object) {
        // The saved list is used when useSavedList is set or when the address was a delivery
        // address; only the remaining case removes from the nearby list.
        if (useSavedList) {
            // remove(int) removes by position, so an index outside the list throws
            // IndexOutOfBoundsException.
            view.savedAddresses.remove(addressIndex);
        } else {
            if (wasDeliveryAddress) {
                view.savedAddresses.remove(addressIndex);
            } else {
                view.nearbyAddresses.remove(addressIndex);
            }
        }

        // If deleted address was the active one then delete its active status
        if (AppSessionStore.getInstance().getOrderAddress() != null) {
            // Matching is by id through Objects.equals, so two null ids also count as a match.
            // Both address objects are dereferenced here.
            if (Objects.equals(deletedAddress.getId(), selectedAddress.getId())) {
                AppSessionStore.getInstance().setOrderAddress(null);
                AppSessionStore.getInstance().setOrderDeliveryAddress(null);
                AppSessionStore.getInstance().setOrderDeliveryLatitude(null);
                AppSessionStore.getInstance().setOrderDeliveryLongitude(null);
                AppSessionStore.getInstance().setOrderDeliveryTelephone(null);
                AppSessionStore.getInstance().setOrderDeliveryLabel(null);
            }
        }

        // The redraw comes after the removal and any session reset, so the view shows the
        // shortened lists.
        view.view.showAddresses(view.savedAddresses, view.nearbyAddresses);
        view.view.showMessage(AppSessionStore.getInstance().translateWithDefault("address_deleted", "Address successfully deleted"));
    }
}
