/*
 * Binds 28 views of OrderTypeActivity from a root view, one assignment per field. Each assignment
 * finds a required view by id with ViewBindingUtils.findRequiredView, passes it to castView with
 * the same id, the quoted field name and the expected class, then casts and stores it on the
 * target. The assignments do not depend on one another, since each reads only source and writes
 * one field. Renaming a field means changing both target.x and the quoted name in that line.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.jasmisbahrain.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import binding.ViewBindingUtils;

public class OrderTypeActivity_ViewBinding implements Unbinder {
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target, View source) {
    // The layout element with id close must be an ImageButton or a subclass, or the outer Java
    // cast throws ClassCastException; the same rule holds for every line below.
    target.close = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.close, source, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
    target.message = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.message, source, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    // The current-location label and value are separate TextViews with their own ids.
    target.currentLocationLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location_label, source, "field 'currentLocationLabel'"), R.id.current_location_label, "field 'currentLocationLabel'", TextView.class);
    target.currentLocation = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location, source, "field 'currentLocation'"), R.id.current_location, "field 'currentLocation'", TextView.class);
    target.addAddress = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.add_address, source, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", TextView.class);
    // Home, work and other each get a label here and a RecyclerView further down, with matching id
    // prefixes.
    target.homeAddressesLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.home_addresses_label, source, "field 'homeAddressesLabel'"), R.id.home_addresses_label, "field 'homeAddressesLabel'", TextView.class);
    target.workAddressesLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.work_addresses_label, source, "field 'workAddressesLabel'"), R.id.work_addresses_label, "field 'workAddressesLabel'", TextView.class);
    target.otherAddressesLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.other_addresses_label, source, "field 'otherAddressesLabel'"), R.id.other_addresses_label, "field 'otherAddressesLabel'", TextView.class);
    // Both continue views are bound as plain TextView, so the layout must keep them TextView or a
    // subclass such as Button.
    target.addressesContinue = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.addresses_continue, source, "field 'addressesContinue'"), R.id.addresses_continue, "field 'addressesContinue'", TextView.class);
    target.storesContinue = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.stores_continue, source, "field 'storesContinue'"), R.id.stores_continue, "field 'storesContinue'", TextView.class);
    // TabLayout comes from the Material components library, as do MaterialButton and
    // MaterialCardView below.
    target.tabLayout = (TabLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tab_layout, source, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.addressesNestedScrollView = (NestedScrollView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.addresses_nested_scroll_view, source, "field 'addressesNestedScrollView'"), R.id.addresses_nested_scroll_view, "field 'addressesNestedScrollView'", NestedScrollView.class);
    // The sliding_panel id and SlidingUpPanelLayout class are also used by the OrderTrackActivity
    // binding, and each binding resolves the id within its own source view.
    target.slidingPanel = (SlidingUpPanelLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sliding_panel, source, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.confirmLocation = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirm_location, source, "field 'confirmLocation'"), R.id.confirm_location, "field 'confirmLocation'", MaterialButton.class);
    // mapContainer is bound only as a ConstraintLayout, and no map fragment is bound here.
    target.mapContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.map_container, source, "field 'mapContainer'"), R.id.map_container, "field 'mapContainer'", ConstraintLayout.class);
    target.deliveryLocation = (RelativeLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivery_location, source, "field 'deliveryLocation'"), R.id.delivery_location, "field 'deliveryLocation'", RelativeLayout.class);
    // marker, currentLocationIcon, searchIcon and clear are bound as ImageView, which also accepts
    // subclasses such as ImageButton in the layout.
    target.marker = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.marker, source, "field 'marker'"), R.id.marker, "field 'marker'", ImageView.class);
    target.currentLocationIcon = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location_icon, source, "field 'currentLocationIcon'"), R.id.current_location_icon, "field 'currentLocationIcon'", ImageView.class);
    target.searchIcon = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.search_icon, source, "field 'searchIcon'"), R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.clear = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.clear, source, "field 'clear'"), R.id.clear, "field 'clear'", ImageView.class);
    // This binding sets no adapter or layout manager on the four RecyclerViews.
    target.homeAddressesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.home_addresses_recycler_view, source, "field 'homeAddressesRecyclerView'"), R.id.home_addresses_recycler_view, "field 'homeAddressesRecyclerView'", RecyclerView.class);
    target.workAddressesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.work_addresses_recycler_view, source, "field 'workAddressesRecyclerView'"), R.id.work_addresses_recycler_view, "field 'workAddressesRecyclerView'", RecyclerView.class);
    target.otherAddressesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.other_addresses_recycler_view, source, "field 'otherAddressesRecyclerView'"), R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'", RecyclerView.class);
    target.storesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.stores_recycler_view, source, "field 'storesRecyclerView'"), R.id.stores_recycler_view, "field 'storesRecyclerView'", RecyclerView.class);
    // currentLocationContainer and addAddressContainer are MaterialCardView, while searchContainer
    // is the androidx CardView. MaterialCardView extends CardView, so a MaterialCardView in the
    // layout under search_container still casts, but a plain CardView under these two ids would
    // not.
    target.currentLocationContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.current_location_container, source, "field 'currentLocationContainer'"), R.id.current_location_container, "field 'currentLocationContainer'", MaterialCardView.class);
    target.addAddressContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.add_address_container, source, "field 'addAddressContainer'"), R.id.add_address_container, "field 'addAddressContainer'", MaterialCardView.class);
    target.searchContainer = (CardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.search_container, source, "field 'searchContainer'"), R.id.search_container, "field 'searchContainer'", CardView.class);
    // AutoCompleteTextView is an EditText subclass and so also a TextView.
    target.search = (AutoCompleteTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.search, source, "field 'search'"), R.id.search, "field 'search'", AutoCompleteTextView.class);
  }

  /**
   * unbind leaves all 28 fields set, so the target keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }
}
