package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class MenuCouponViewHolder_ViewBinding implements Unbinder {
  public MenuCouponViewHolder_ViewBinding(MenuCouponViewHolder target, View source) {
    // The container id is read from the R imported here (company.tap.gosellapi.R). The two text
    // views use com.jasmisbahrain.android.R.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.digital_name, source, "field 'name'"), com.jasmisbahrain.android.R.id.digital_name, "field 'name'", TextView.class);
    target.desc = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.digital_desc, source, "field 'desc'"), com.jasmisbahrain.android.R.id.digital_desc, "field 'desc'", TextView.class);
  }

  /**
   * Leaves the bound fields assigned.
   */
  @Override
  public void unbind() {
  }
}
