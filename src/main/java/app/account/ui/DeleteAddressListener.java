/*
 * Responds to a dialog button for an address row. For type 0 it dismisses the dialog and shows a
 * loading dialog on the row's activity. It then looks up the row's address by id, ignoring case,
 * first among the presenter's labeled addresses and then among the unlabeled ones. A match leads
 * to a delete request whose AddressCallback records which list held the address and at what index.
 * If no id matches, only a translated error message is shown, and any other type just dismisses
 * the dialog.
 */
package app.account.ui;

import android.content.DialogInterface;

import androidx.compose.ui.platform.h_2;

import com.ixravel.account.LocationPresenter;
import com.ixravel.account.LocationViewHolder;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.cart.AppSessionStore;

import app.common.AddressClickListener;

import config.ApiConfig;

public final class DeleteAddressListener implements DialogInterface.OnClickListener {

    public final int type;
    public final AddressClickListener holder;

    public DeleteAddressListener(AddressClickListener addressClickListener, int i2) {
        this.type = i2;
        this.holder = addressClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                // The row's item view context is cast to BaseActivity, so the row must be shown
                // inside one.
                BaseActivity baseActivity = (BaseActivity) ((LocationViewHolder) this.holder.owner).itemView.getContext();
                baseActivity.showLoadingDialog();

                LocationPresenter locationPresenter = (LocationPresenter) ((LocationViewHolder) this.holder.owner).presenter;
                // Only the id of this address is used to find the presenter's own copy.
                Address address = (Address) this.holder.extra;

                // Look for the address among the labeled ones first, then among the others
                Address match = null;
                int index = -1;
                // Stays false when the match comes from orderTypes, which tells AddressCallback to
                // remove from that list instead.
                boolean labeled = false;
                for (Object item : locationPresenter.addresses) {
                    Address candidate = (Address) item;
                    if (candidate.getId().equalsIgnoreCase(address.getId())) {
                        match = candidate;
                        // indexOf gives the first equal element, and AddressCallback removes at
                        // this index once the delete succeeds, so the index holds only while the
                        // list is unchanged.
                        index = locationPresenter.addresses.indexOf(candidate);
                        labeled = true;
                        break;
                    }
                }
                if (match == null) {
                    for (Object item : locationPresenter.orderTypes) {
                        Address candidate = (Address) item;
                        if (candidate.getId().equalsIgnoreCase(address.getId())) {
                            match = candidate;
                            index = locationPresenter.orderTypes.indexOf(candidate);
                            break;
                        }
                    }
                }

                // Without a match no request is sent and the presenter's lists stay as they are.
                if (match != null) {
                    ApiClient apiClient = ApiClient.getInstance();
                    String customerId = h_2.d();
                    String addressId = match.getId();
                    AddressCallback callback = new AddressCallback(locationPresenter, labeled, index);
                    apiClient.enqueue(((CustomerApi) apiClient.service).deleteCustomerAddress(ApiConfig.instance.getAuthorization(), customerId, addressId), callback);
                } else {
                    String message = AppSessionStore.getInstance().translate("deleting_address_error");
                    locationPresenter.view.showMessage(message);
                }
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
