package dialog;

import android.app.Dialog;

import com.google.android.libraries.places.api.model.Place;
import com.ixravel.addresses.views.AddressesActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import app.checkout4.AddressPresenter;

/**
 * The add-address dialog's submit on the addresses screen: kind 26 a new address at a searched place
 * (extra the geocoded android.location.Address), 27 a saved address found at that place (extra the
 * SDK Address). The typed phone, label and note go on the address, which the presenter then saves.
 */
public final class AddressCallback {
    public final int kind;
    public final AddressesActivity activity;
    public final Place place;
    public final Object extra;

    public AddressCallback(int kind, AddressesActivity activity, Place place, Object extra) {
        this.kind = kind;
        this.activity = activity;
        this.place = place;
        this.extra = extra;
    }

    public void onSubmit(Dialog dialog, String telephone, String label, String note) {
        Address address;
        if (kind == 27) {
            address = (Address) extra;
        } else {
            android.location.Address location = (android.location.Address) extra;
            address = new Address();
            address.attributes.setLine1(location.getAddressLine(0) != null ? location.getAddressLine(0) : place.getName());
            address.attributes.setCountry(location.getCountryCode() != null ? location.getCountryCode() : "");
            address.attributes.setLat(String.valueOf(location.getLatitude()));
            address.attributes.setLongt(String.valueOf(location.getLongitude()));
        }
        address.attributes.setTelephone(telephone);
        address.attributes.setLabel(label);
        address.attributes.setInstructions(note);
        activity.showLoadingDialog();
        ((AddressPresenter) activity.presenter).saveAddress(address);
    }
}
