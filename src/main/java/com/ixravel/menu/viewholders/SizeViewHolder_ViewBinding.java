/*
 * Fills a SizeViewHolder's container, check, name and price fields from a row view. Each field is
 * looked up by id through ViewBindingUtils and cast to ConstraintLayout, CheckBox or TextView. The
 * container id is from company.tap.gosellapi.R and the other three from
 * com.jasmisbahrain.android.R. unbind is empty, so the fields stay bound.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class SizeViewHolder_ViewBinding implements Unbinder {
  public SizeViewHolder_ViewBinding(SizeViewHolder target, View source) {
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.check = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.check, source, "field 'check'"), com.jasmisbahrain.android.R.id.check, "field 'check'", CheckBox.class);
    target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.name, source, "field 'name'"), com.jasmisbahrain.android.R.id.name, "field 'name'", TextView.class);
    target.price = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.price, source, "field 'price'"), com.jasmisbahrain.android.R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
