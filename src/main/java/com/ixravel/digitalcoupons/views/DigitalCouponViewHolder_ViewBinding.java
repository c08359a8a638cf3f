/*
 * Assigns the holder's four views by id from the row's view. Each one goes through
 * findRequiredView and then castView, so a missing view or one of the wrong class fails at
 * construction. Binding happens only in the constructor, and unbind does nothing, so the holder
 * keeps its view references.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class DigitalCouponViewHolder_ViewBinding implements Unbinder {
  public DigitalCouponViewHolder_ViewBinding(DigitalCouponViewHolder target, View source) {
    // Each id is taken from the R class named on its line, and the same id is passed both to the
    // lookup and to the cast check.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    target.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.card, source, "field 'card'"), com.jasmisbahrain.android.R.id.card, "field 'card'", MaterialCardView.class);
    target.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, source, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
    target.avail = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.avail, source, "field 'avail'"), com.jasmisbahrain.android.R.id.avail, "field 'avail'", MaterialButton.class);
  }

  /**
   * Leaves the fields assigned, so the holder keeps referencing its views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
