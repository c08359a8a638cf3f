/*
 * Fills the thirteen view fields of a StoreViewHolder, one statement per field. For each, it finds
 * the view with the matching id under source and casts it to the field's declared type. The
 * holder's other fields (store, presenter, expanded, selected, isPickup and isDelivery) are not
 * touched here. bindStore and setupViews dereference these views without checks, so this
 * constructor must run on a holder first. unbind has an empty body, so every view reference stays
 * in place.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class StoreViewHolder_ViewBinding implements Unbinder {
  public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
    target.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, source, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
    target.distanceContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.distance_container, source, "field 'distanceContainer'"), R.id.distance_container, "field 'distanceContainer'", MaterialCardView.class);
    target.openClosedContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.open_closed_container, source, "field 'openClosedContainer'"), R.id.open_closed_container, "field 'openClosedContainer'", MaterialCardView.class);
    // Here container is cast to LinearLayout, while AddressViewHolder's container under the same
    // id is a ConstraintLayout. Each item layout must therefore use the view type that its own
    // holder expects for that id.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", LinearLayout.class);
    target.deliveryHours = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.deliveryHours, source, "field 'deliveryHours'"), R.id.deliveryHours, "field 'deliveryHours'", TextView.class);
    target.pickupHours = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.pickupHours, source, "field 'pickupHours'"), R.id.pickupHours, "field 'pickupHours'", TextView.class);
    target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.address = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.address, source, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.distance = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.distance, source, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
    target.telephone = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.telephone, source, "field 'telephone'"), R.id.telephone, "field 'telephone'", TextView.class);
    target.hours = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.hours, source, "field 'hours'"), R.id.hours, "field 'hours'", TextView.class);
    target.openClosed = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.open_closed, source, "field 'openClosed'"), R.id.open_closed, "field 'openClosed'", TextView.class);
    target.facilities = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.facilities, source, "field 'facilities'"), R.id.facilities, "field 'facilities'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
