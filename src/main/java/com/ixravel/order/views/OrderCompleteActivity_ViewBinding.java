/*
 * Fills the three view fields of an OrderCompleteActivity from a root view: each field is found by
 * its id under source, cast to its declared type and assigned straight into the target, which
 * works because those fields are package-private and this class shares their package.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import binding.ViewBindingUtils;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
  public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target, View source) {
    target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.message = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.message, source, "field 'message'"), org.koin.android.R.id.message, "field 'message'", TextView.class);
    target.order = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.order, source, "field 'order'"), com.jasmisbahrain.android.R.id.order, "field 'order'", Button.class);
  }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
