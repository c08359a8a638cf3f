/*
 * Binds the eight views annotated in OrderTrackActivity from a root view. Each line looks up a
 * required view by id, casts it to the field's declared class and stores it on the target, passing
 * a quoted field name to ViewBindingUtils. ButterKnife.bind in onCreate leads to this constructor,
 * so the fields are null before that call. The map fragment, map and adapter are not bound here.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import binding.ViewBindingUtils;

public class OrderTrackActivity_ViewBinding implements Unbinder {
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    target.slidingPanel = (SlidingUpPanelLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sliding_panel, source, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.back = (ImageButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.idLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.id_label, source, "field 'idLabel'"), R.id.id_label, "field 'idLabel'", TextView.class);
    target.code = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.code, source, "field 'code'"), R.id.code, "field 'code'", TextView.class);
    target.trackingStatus = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tracking_status, source, "field 'trackingStatus'"), R.id.tracking_status, "field 'trackingStatus'", TextView.class);
    target.cancel = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cancel, source, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
    // The recycler is bound without an adapter or layout manager; setupViews supplies both.
    target.orderStatusesRecyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.order_statuses_recycler_view, source, "field 'orderStatusesRecyclerView'"), R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'", RecyclerView.class);
  }

  /**
   * unbind does not clear any field, so the target keeps its view references after it is called.
   */
  @Override
  public void unbind() {
  }
}
