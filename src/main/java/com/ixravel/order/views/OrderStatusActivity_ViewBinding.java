/*
 * Fills the eighteen view fields of an OrderStatusActivity from a root view. Each line looks a
 * view up by its id under source, casts it to the field's declared type and assigns it directly to
 * the target. That direct assignment needs the target fields to be package-private and this class
 * to share their package. The label passed in each call names the field being filled. All fields
 * are set inside the constructor, and unbind releases nothing.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import binding.ViewBindingUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.jasmisbahrain.android.R;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target, View source) {
    // Back button and loading spinner; the spinner is hidden and the container shown once
    // showOrderTypes has run.
    target.back = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    target.progress = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.progress, source, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
    target.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
    // The heading text view, followed by the order id label and the view that shows the order code
    // or id.
    target.message = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.message, source, "field 'message'"), org.koin.android.R.id.message, "field 'message'", TextView.class);
    target.idLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.id_label, source, "field 'idLabel'"), R.id.id_label, "field 'idLabel'", TextView.class);
    target.code = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.code, source, "field 'code'"), R.id.code, "field 'code'", TextView.class);
    // The four time labels beside the checklist steps; showOrderStatusUpdate writes a formatted
    // time or a blank into them.
    target.confirmedTime = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirmed_time, source, "field 'confirmedTime'"), R.id.confirmed_time, "field 'confirmedTime'", TextView.class);
    target.preparingTime = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.preparing_time, source, "field 'preparingTime'"), R.id.preparing_time, "field 'preparingTime'", TextView.class);
    target.onTheWayTime = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.on_the_way_time, source, "field 'onTheWayTime'"), R.id.on_the_way_time, "field 'onTheWayTime'", TextView.class);
    target.deliveredTime = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivered_time, source, "field 'deliveredTime'"), R.id.delivered_time, "field 'deliveredTime'", TextView.class);
    // The five checklist steps; a step is checked once a status at or past it arrives and is never
    // unchecked.
    target.confirmed = (MaterialCheckBox) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirmed, source, "field 'confirmed'"), R.id.confirmed, "field 'confirmed'", MaterialCheckBox.class);
    target.preparing = (MaterialCheckBox) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.preparing, source, "field 'preparing'"), R.id.preparing, "field 'preparing'", MaterialCheckBox.class);
    target.onTheWay = (MaterialCheckBox) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.on_the_way, source, "field 'onTheWay'"), R.id.on_the_way, "field 'onTheWay'", MaterialCheckBox.class);
    target.delivered = (MaterialCheckBox) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delivered, source, "field 'delivered'"), R.id.delivered, "field 'delivered'", MaterialCheckBox.class);
    target.rating = (MaterialCheckBox) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.rating, source, "field 'rating'"), R.id.rating, "field 'rating'", MaterialCheckBox.class);
    // The action buttons; rate is enabled and cancel greyed once a status at or past
    // ARRIVED_AT_CUSTOMER arrives.
    target.track = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.track, source, "field 'track'"), R.id.track, "field 'track'", MaterialButton.class);
    target.rate = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.rate, source, "field 'rate'"), R.id.rate, "field 'rate'", MaterialButton.class);
    target.cancel = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cancel, source, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
  }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
