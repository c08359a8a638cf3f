/*
 * Presents address choices for checkout: it holds lists of the customer's addresses, sends device
 * location fixes to the map, resolves a picked place into a known address or a geocoded one, and
 * saves an address. Each result goes back through the CheckoutView given to the constructor, which
 * also registers this presenter on that view. A logged-out session gets an error from geocoding,
 * and its saves skip the server call.
 */
package app.checkout4;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.compose.ui.platform.h_2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import app.api2.ApiClient;
import app.api3.LocationApi;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.location2.LocationCallback;
import app.location2.LocationTracker;
import ui.BaseView;

import config.ApiConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AddressPresenter implements BaseView, LocationCallback, ResultListener {
    public LatLng lastLatLng;
    public final ArrayList savedAddresses = new ArrayList();
    /**
     * geocodePlace searches this list first, then recentAddresses, then nearbyAddresses; all three
     * hold the SDK Address model and are cast on read.
     */
    public ArrayList addresses = new ArrayList();
    public ArrayList recentAddresses = new ArrayList();
    public ArrayList nearbyAddresses = new ArrayList();
    /** The place search's autocomplete predictions (AutocompletePrediction), shown by PlaceAndCategoryAdapter. */
    public ArrayList predictions = new ArrayList();
    public LocationTracker locationClient;
    public String searchQuery = "";
    public final CheckoutView view;

    public AddressPresenter(CheckoutView checkoutView) {
        this.view = checkoutView;
        checkoutView.setPresenter(this);
    }

    @Override // app.location2.LocationCallback
    public final void deliver(Location location) {
        // Only the fix's latitude and longitude are used; the map is moved and no field of this
        // presenter changes.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        view.moveMapTo(latLng);
    }

    /**
     * Coordinates arrive as strings and are matched by exact text, so "26.2" does not match a
     * stored "26.20"; only when no list matches is the Geocoder queried.
     */
    public final void geocodePlace(Place place, Geocoder geocoder, String latitude, String longitude) {
        com.ixravel.solosdk.api.models.objects.Address recentAddress;
        if (SessionStore.getInstance().isLoggedIn()) {
            // Look for a known address at these coordinates before reverse-geocoding.
            Iterator it = addresses.iterator();
            // Each lookup loop ends with recentAddress holding the first match, or null once the
            // list is exhausted; that null is what moves the search on to the next list.
            while (true) {
                if (!it.hasNext()) {
                    recentAddress = null;
                    break;
                }
                recentAddress = (com.ixravel.solosdk.api.models.objects.Address) it.next();
                if (recentAddress.getAttributes().getLat().equals(latitude) && recentAddress.getAttributes().getLongt().equals(longitude)) {
                    break;
                }
            }
            if (recentAddress == null) {
                Iterator it2 = recentAddresses.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        recentAddress = null;
                        break;
                    }
                    recentAddress = (com.ixravel.solosdk.api.models.objects.Address) it2.next();
                    if (recentAddress.getAttributes().getLat().equals(latitude) && recentAddress.getAttributes().getLongt().equals(longitude)) {
                        break;
                    }
                }
                if (recentAddress == null) {
                    Iterator it3 = nearbyAddresses.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            recentAddress = null;
                            break;
                        }
                        recentAddress = (com.ixravel.solosdk.api.models.objects.Address) it3.next();
                        if (recentAddress.getAttributes().getLat().equals(latitude) && recentAddress.getAttributes().getLongt().equals(longitude)) {
                            break;
                        }
                    }
                    if (recentAddress == null) {
                        try {
                            // The strings are parsed to doubles here, and at most one result is
                            // requested; an empty result list and an IOException both end in the
                            // same translated error.
                            List<Address> results = geocoder.getFromLocation(Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue(), 1);
                            Address resolvedLocation = results.isEmpty() ? null : results.get(0);
                            if (resolvedLocation != null) {
                                view.onLocationResolved(resolvedLocation, place);
                                return;
                            }
                            view.showError(AppSessionStore.getInstance().translate("unable_to_save_address"));
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            view.showError(AppSessionStore.getInstance().translate("unable_to_save_address"));
                            return;
                        }
                    }
                }
            }
            // Reached only with a non-null match from one of the three lists, so the geocoder is
            // skipped.
            view.onPlaceAddressResolved(place, recentAddress);
            return;
        }
        view.showError(AppSessionStore.getInstance().translate("unable_to_save_address"));
    }

    public final void saveAddress(com.ixravel.solosdk.api.models.objects.Address address) {
        if (SessionStore.getInstance().isLoggedIn()) {
            // For a logged-in customer the address id is sent with the access token and company
            // id; the response goes to an AddressSaveHandler holding this presenter and the
            // address.
            ApiClient productClient = ApiClient.getProductClient();
            String access_token = h_2.d();
            java.util.Map<String, String> companyId = ApiConfig.current.getCompanyId();
            productClient.enqueue(((LocationApi) productClient.service).getCustomerAddressLocations(access_token, address.getId(), companyId), new AddressSaveHandler(this, address, 0));
            return;
        }
        // When logged out no request is made and the address is reported as saved at once.
        view.onAddressSaved(address);
    }
}
