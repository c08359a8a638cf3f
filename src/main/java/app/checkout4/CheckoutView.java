/*
 * Declares the callbacks that a checkout or address screen must implement, so presenters can push
 * place lookups, address lists, mode and tab changes, map moves and errors to it.
 */
package app.checkout4;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.ixravel.solosdk.api.models.objects.Address;

import ui.MvpView;

import java.util.ArrayList;

public interface CheckoutView extends MvpView {

    void showError(String message);

    void onPlaceSelected(Place place);
    void onPlaceAddressResolved(Place place, Address address);
    void onLocationResolved(android.location.Address address , Place place);


    void setMode(int mode);
    void selectOrderType(int type);



    void setRequestCode(int requestCode);


    void showAddressLists(ArrayList addresses);
    /**
     * Receives three groups that are already sorted; ResponseHandler2 fills them with Home, Work
     * and all remaining addresses, in that order.
     */
    void showAddressGroups(ArrayList<Address> homeAddresses,ArrayList<Address> workAddresses,ArrayList<Address> otherAddresses);
    void onAddressSaved(Address address);
    void setTab(int index);
    void moveMapTo(LatLng latLng);

}
