/*
 * Fills the five view fields of LearnPointsDialog from the source view. Each field is looked up by
 * its id and then cast to the field's type. Build this binding with the dialog before it touches
 * any of them. unbind does nothing, so the fields keep their views after unbinding.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

public class LearnPointsDialog_ViewBinding implements Unbinder {
    public LearnPointsDialog_ViewBinding(LearnPointsDialog target, View source) {
        target.btnOkay = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.btnOkay, source, "field 'btnOkay'"), R.id.btnOkay, "field 'btnOkay'", MaterialButton.class);
        // The title id comes from butterknife.R, not the app's R, matching the @BindView on that
        // field.
        target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        target.description = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.description, source, "field 'description'"), R.id.description, "field 'description'", TextView.class);
        target.expiry = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.expiry, source, "field 'expiry'"), R.id.expiry, "field 'expiry'", TextView.class);
        target.promotionalProducts = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.promotional_products, source, "field 'promotionalProducts'"), R.id.promotional_products, "field 'promotionalProducts'", TextView.class);
    }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
