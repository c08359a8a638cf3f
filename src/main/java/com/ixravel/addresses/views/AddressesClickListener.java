/*
 * Routes clicks on the address-picking screen by the action code given at construction. Action 0
 * clears the search text, and action 1 toggles whether the current location is the chosen address.
 * Action 2 continues with the single active choice, checked in this order: a selected search
 * prediction, then the current location, then a saved address in the home, work or other list.
 * Actions 3 and above go back. The current-location container's stroke width serves as the shared
 * selected flag: 2dp means selected.
 */
package com.ixravel.addresses.views;

import android.graphics.Color;
import android.location.Geocoder;
import android.view.View;


import app.ui.adapters.PlaceAndCategoryAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;

import logging.ErrorLogger;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.checkout4.AddressPresenter;

import app.cart.AppHelper;
import app.cart.AppSessionStore;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

public final class AddressesClickListener implements View.OnClickListener {
  public final int action;
  public final AddressesActivity activity;

  public AddressesClickListener(AddressesActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        activity.search.setText("");
        return;
      case 1:
        // Toggle selection of the current location
        if (activity.currentLocationContainer.getStrokeWidth() == ErrorLogger.dpToPx(2, activity)) {
          activity.addressesContinue.setVisibility(View.GONE);
          // Deselecting narrows the stroke to 1 pixel, greys it and hides the continue button, so
          // nothing can be submitted until something else is chosen.
          activity.currentLocationContainer.setStrokeWidth(1);
          activity.currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
          activity.currentLocationIcon.setImageResource(R.drawable.current_location);
        } else {
          activity.addressesContinue.setVisibility(View.VISIBLE);
          // Selecting the current location clears the search adapter and all three address
          // adapters, so only one choice is active when continue is pressed.
          activity.searchedPlacesAdapter.setSelected(-1);
          activity.currentLocationContainer.setStrokeWidth(ErrorLogger.dpToPx(2, activity));
          activity.currentLocationContainer.setStrokeColor(ErrorLogger.getPrimaryColor(activity));
          activity.currentLocationIcon.setImageResource(R.drawable.address_selected);
          activity.homeAddressesAdapter.setSelected(-1);
          activity.workAddressesAdapter.setSelected(-1);
          activity.otherAddressesAdapter.setSelected(-1);
        }
        return;
      case 2: {
        activity.showLoadingDialog();
        PlaceAndCategoryAdapter placesAdapter = activity.searchedPlacesAdapter;
        int type = placesAdapter.viewType;
        int selected;
        // Both branches read selectedPosition, so the adapter's view type does not change which
        // prediction is used.
        switch (type) {
          case 0:
            selected = placesAdapter.selectedPosition;
            break;
          default:
            selected = placesAdapter.selectedPosition;
            break;
        }
        // A non-negative position means a search prediction is selected, and that choice wins over
        // the current location and the saved addresses.
        if (selected >= 0) {
          // A search prediction is selected: fetch its place details
          AddressPresenter presenter = (AddressPresenter) activity.presenter;
          PlacesClient placesClient = activity.placesClient;
          int position;
          switch (type) {
            case 0:
              position = placesAdapter.selectedPosition;
              break;
            default:
              position = placesAdapter.selectedPosition;
              break;
          }
          // Only ID, name, address and coordinates are requested for the place.
          List<Place.Field> fields = Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME,
              Place.Field.ADDRESS, Place.Field.LAT_LNG});
          Task task = placesClient.fetchPlace(FetchPlaceRequest.newInstance(
              ((AutocompletePrediction) presenter.predictions.get(position)).getPlaceId(), fields));
          // The success result is delivered on the main thread. A failure calls onPlaceSelected
          // with null, so the view must accept a null place.
          task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, response -> presenter.view.onPlaceSelected(((FetchPlaceResponse) response).getPlace()));
          task.addOnFailureListener(e -> presenter.view.onPlaceSelected(null));
        } else {
          int strokeWidth = activity.currentLocationContainer.getStrokeWidth();
          int selectedStrokeWidth = ErrorLogger.dpToPx(2, activity);
          Address address = null;
          // This uses the same 2dp stroke test as action 1 to tell whether the current location is
          // selected.
          if (strokeWidth == selectedStrokeWidth) {
            // Current location is selected: resolve it into an address
            LatLng location = ((AddressPresenter) activity.presenter).lastLatLng;
            // With no last known coordinates there is nothing to geocode, so the user is asked to
            // select a delivery address instead.
            if (location != null) {
              String latitude = String.valueOf(location.latitude);
              String longitude = String.valueOf(location.longitude);
              // The geocoder locale defaults to en-US and switches to fr-FR or ar-SA when the app
              // language is French or Arabic. Coordinates go to the presenter as decimal strings,
              // e.g. a latitude of 26.2 becomes "26.2".
              Locale locale = new Locale("en", "us");
              if (AppHelper.getInstance().isFrench()) {
                locale = new Locale("fr", "fr");
              } else if (AppHelper.getInstance().isArabic()) {
                locale = new Locale("ar", "sa");
              }
              AddressPresenter presenter = (AddressPresenter) activity.presenter;
              Geocoder geocoder = new Geocoder(activity, locale);
              presenter.geocodePlace(null, geocoder, latitude, longitude);
            } else {
              activity.showError(AppSessionStore.getInstance().translate("select_delivery_address"));
            }
          } else {
            // Saved lists are checked in order: home, then work, then other, and the first one
            // with a selection is used. Home maps to presenter.addresses, work to recentAddresses
            // and other to nearbyAddresses.
            int primarySelection = activity.homeAddressesAdapter.selectedPosition;
            if (primarySelection >= 0) {
              AddressPresenter presenterImpl = (AddressPresenter) activity.presenter;
              // Each index is checked against its list's size. An index past the end yields the
              // local address, which is null.
              Address selectedAddress = primarySelection < presenterImpl.addresses.size()
                  ? (Address) presenterImpl.addresses.get(primarySelection) : address;
              activity.showLoadingDialog();
              ((AddressPresenter) activity.presenter).saveAddress(selectedAddress);
            } else {
              int secondarySelection = activity.workAddressesAdapter.selectedPosition;
              if (secondarySelection >= 0) {
                AddressPresenter presenterImpl = (AddressPresenter) activity.presenter;
                Address selectedAddress = secondarySelection < presenterImpl.recentAddresses.size()
                    ? (Address) presenterImpl.recentAddresses.get(secondarySelection) : address;
                activity.showLoadingDialog();
                ((AddressPresenter) activity.presenter).saveAddress(selectedAddress);
              } else {
                int otherSelection = activity.otherAddressesAdapter.selectedPosition;
                if (otherSelection >= 0) {
                  AddressPresenter presenterImpl = (AddressPresenter) activity.presenter;
                  Address selectedAddress = otherSelection < presenterImpl.nearbyAddresses.size()
                      ? (Address) presenterImpl.nearbyAddresses.get(otherSelection) : address;
                  activity.showLoadingDialog();
                  ((AddressPresenter) activity.presenter).saveAddress(selectedAddress);
                }
              }
            }
          }
        }
        return;
      }
      // Action 3 and every other unmatched code behave the same: they go back.
      case 3:
        activity.onBackPressed();
        return;
      default:
        activity.onBackPressed();
        return;
    }
  }
}
