/*
 * Fills every view field of AddressesActivity from a layout root. For each field, it passes the
 * view id and a label naming the field to ViewBindingUtils.findRequiredView, then passes the
 * result, with the same id and label, to castView along with the expected class. A Java cast to
 * the field's type follows. All the work happens in the constructor, in the order the fields are
 * listed, and unbind leaves every field bound.
 */
package com.ixravel.addresses.views;

import binding.ViewBindingUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

/**
 * Implements Unbinder, so callers that expect one can hold this object and call unbind.
 */
public class AddressesActivity_ViewBinding implements Unbinder {
    /**
     * target must already exist and source is the root searched for every id; if a lookup throws
     * partway, the fields assigned before it stay set.
     */
    public AddressesActivity_ViewBinding(AddressesActivity target, View source) {
        target.back = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        target.clear = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.clear, source, "field 'clear'"), R.id.clear, "field 'clear'", ImageButton.class);
        // title is looked up with butterknife.R.id.title, not the app's R.id.title, so the
        // layout's title view must carry that id.
        target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        target.searchedPlacesLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.searched_places_label, source, "field 'searchedPlacesLabel'"), R.id.searched_places_label, "field 'searchedPlacesLabel'", TextView.class);
        target.currentLocationLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location_label, source, "field 'currentLocationLabel'"), R.id.current_location_label, "field 'currentLocationLabel'", TextView.class);
        target.currentLocation = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location, source, "field 'currentLocation'"), R.id.current_location, "field 'currentLocation'", TextView.class);
        target.addAddress = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.add_address, source, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", TextView.class);
        target.homeAddressesLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.home_addresses_label, source, "field 'homeAddressesLabel'"), R.id.home_addresses_label, "field 'homeAddressesLabel'", TextView.class);
        target.workAddressesLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.work_addresses_label, source, "field 'workAddressesLabel'"), R.id.work_addresses_label, "field 'workAddressesLabel'", TextView.class);
        target.otherAddressesLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.other_addresses_label, source, "field 'otherAddressesLabel'"), R.id.other_addresses_label, "field 'otherAddressesLabel'", TextView.class);
        target.addressesContinue = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.addresses_continue, source, "field 'addressesContinue'"), R.id.addresses_continue, "field 'addressesContinue'", TextView.class);
        // search is bound after the label fields; the order only decides which lookup is reached
        // first.
        target.search = (EditText) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.search, source, "field 'search'"), R.id.search, "field 'search'", EditText.class);
        target.searchedPlaces = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.searched_places_recycler_view, source, "field 'searchedPlaces'"), R.id.searched_places_recycler_view, "field 'searchedPlaces'", RecyclerView.class);
        target.homeAddressesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.home_addresses_recycler_view, source, "field 'homeAddressesRecyclerView'"), R.id.home_addresses_recycler_view, "field 'homeAddressesRecyclerView'", RecyclerView.class);
        target.workAddressesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.work_addresses_recycler_view, source, "field 'workAddressesRecyclerView'"), R.id.work_addresses_recycler_view, "field 'workAddressesRecyclerView'", RecyclerView.class);
        target.otherAddressesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.other_addresses_recycler_view, source, "field 'otherAddressesRecyclerView'"), R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'", RecyclerView.class);
        // Beyond castView, the outer Java cast throws ClassCastException unless the view is a
        // MaterialCardView or a subclass.
        target.currentLocationContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location_container, source, "field 'currentLocationContainer'"), R.id.current_location_container, "field 'currentLocationContainer'", MaterialCardView.class);
        target.addAddressContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.add_address_container, source, "field 'addAddressContainer'"), R.id.add_address_container, "field 'addAddressContainer'", MaterialCardView.class);
        target.currentLocationIcon = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location_icon, source, "field 'currentLocationIcon'"), R.id.current_location_icon, "field 'currentLocationIcon'", ImageView.class);
    }

  /**
   * Clears nothing: the activity's fields keep their views after this call.
   */
  @Override
  public void unbind() {
  }
}
