/*
 * Binds PickupBranchActivity's views from a source view and wires their click handlers. Each
 * required view is found by id, cast to its field's type and stored on the target. The confirm,
 * location and left_layout views also get a BranchActionCallback, with indices 0, 1 and 2, and
 * their lookup texts name the confirm, location and back methods. left_layout only gets a listener
 * and is not kept in a field.
 */
package com.ixravel.subscription.branch;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.pickup.BranchActionCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import binding.ViewBindingUtils;

public class PickupBranchActivity_ViewBinding implements Unbinder {
  public PickupBranchActivity_ViewBinding(final PickupBranchActivity target, View source) {
    target.slidingPanel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sliding_panel, source, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    // The one view found here becomes the confirm field and also the click target, so the field
    // and its handler refer to the same button.
    View view = ViewBindingUtils.findRequiredView(R.id.confirm, source, "field 'confirm' and method 'confirm'");
    target.confirm = ViewBindingUtils.castView(view, R.id.confirm, "field 'confirm'", MaterialButton.class);
    // Index 0 tells BranchActionCallback which action this listener runs; the lookup text pairs it
    // with the confirm method.
    view.setOnClickListener(new BranchActionCallback(target, 0));
    target.leftLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.left_label, source, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
    // The title id is read from butterknife.R rather than the app's own R.
    target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
    target.orderTypeLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_label, source, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
    target.orderTypeLocation = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_type_location, source, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);
    View view1 = ViewBindingUtils.findRequiredView(R.id.location, source, "field 'location' and method 'location'");
    target.location = ViewBindingUtils.castView(view1, R.id.location, "field 'location'", FloatingActionButton.class);
    // Index 1 goes with the location button, whose lookup text names the location method.
    view1.setOnClickListener(new BranchActionCallback(target, 1));
    target.storesList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.stores_list, source, "field 'storesList'"), R.id.stores_list, "field 'storesList'", RecyclerView.class);
    View view2 = ViewBindingUtils.findRequiredView(R.id.left_layout, source, "method 'back'");
    view2.setOnClickListener(new BranchActionCallback(target, 2));
  }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
