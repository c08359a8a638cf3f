/*
 * Fills the view fields of a ModifierItemViewHolderNew from an inflated row view. The constructor
 * does all the work, one statement per field. It asks ViewBindingUtils for the required view with
 * that id inside source and passes a description naming the field. It then casts the result to the
 * listed widget class before storing it. unbind has an empty body, so the fields keep their views
 * after unbinding.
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

public class ModifierItemViewHolderNew_ViewBinding implements Unbinder {
  public ModifierItemViewHolderNew_ViewBinding(ModifierItemViewHolderNew target, View source) {
    // The container id comes from company.tap.gosellapi.R, the image id from org.koin.android.R,
    // and every other id from com.jasmisbahrain.android.R. The row layout has to contain views
    // under those ids.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, source, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    // check is bound as a plain ImageView here, while the size row in SizeViewHolder_ViewBinding
    // binds its check as a CheckBox.
    target.check = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.check, source, "field 'check'"), com.jasmisbahrain.android.R.id.check, "field 'check'", ImageView.class);
    target.checkLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.check_layout, source, "field 'checkLayout'"), com.jasmisbahrain.android.R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
    target.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, source, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
    target.modifierNameAndPrice = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.modifierNameAndPrice, source, "field 'modifierNameAndPrice'"), com.jasmisbahrain.android.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
    target.quantity = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantity, source, "field 'quantity'"), com.jasmisbahrain.android.R.id.quantity, "field 'quantity'", TextView.class);
    target.quantityContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantity_container, source, "field 'quantityContainer'"), com.jasmisbahrain.android.R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
    // Here the quantityDown and quantityUp ids go into fields of the same names.
    // ModifierItemViewHolder_ViewBinding stores the same two ids as minus and plus.
    target.quantityDown = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantityDown, source, "field 'quantityDown'"), com.jasmisbahrain.android.R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
    target.quantityUp = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantityUp, source, "field 'quantityUp'"), com.jasmisbahrain.android.R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
    target.clickableLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.clickable_layout, source, "field 'clickableLayout'"), com.jasmisbahrain.android.R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps referencing its views for as long as it lives.
   */
  @Override
  public void unbind() {
  }
}
