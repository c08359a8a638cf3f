/*
 * Assigns the ten view fields of a ModifierItemViewHolder from a row view in a single constructor
 * call. Each statement looks up a required view by id in source through ViewBindingUtils, with a
 * description naming the target field. The result is cast to the widget class given
 * (ConstraintLayout, ImageView, FrameLayout, TextView, ImageButton or LinearLayout) and stored.
 * unbind does nothing, so the fields stay set afterwards.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class ModifierItemViewHolder_ViewBinding implements Unbinder {
  public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View source) {
    // container uses an id from company.tap.gosellapi.R and image one from org.koin.android.R. The
    // other eight come from com.jasmisbahrain.android.R.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.check = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.check, source, "field 'check'"), com.jasmisbahrain.android.R.id.check, "field 'check'", ImageView.class);
    target.checkLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.check_layout, source, "field 'checkLayout'"), com.jasmisbahrain.android.R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
    target.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, source, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
    target.modifierNameAndPrice = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.modifierNameAndPrice, source, "field 'modifierNameAndPrice'"), com.jasmisbahrain.android.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
    target.quantity = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantity, source, "field 'quantity'"), com.jasmisbahrain.android.R.id.quantity, "field 'quantity'", TextView.class);
    target.quantityContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantity_container, source, "field 'quantityContainer'"), com.jasmisbahrain.android.R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
    // The quantityDown id is stored in the field minus and the quantityUp id in plus. The field
    // names differ from the ids, so the description strings follow the fields.
    target.minus = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantityDown, source, "field 'minus'"), com.jasmisbahrain.android.R.id.quantityDown, "field 'minus'", ImageButton.class);
    target.plus = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantityUp, source, "field 'plus'"), com.jasmisbahrain.android.R.id.quantityUp, "field 'plus'", ImageButton.class);
    target.clickableLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.clickable_layout, source, "field 'clickableLayout'"), com.jasmisbahrain.android.R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
  }

  /**
   * Empty, so repeated unbind calls are harmless and leave every field as bound.
   */
  @Override
  public void unbind() {
  }
}
