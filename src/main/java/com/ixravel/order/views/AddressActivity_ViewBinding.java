/*
 * Fills AddressActivity's six bound views from the activity's root view. Each view is looked up by
 * id as a required view and cast to its field's type, with the field name passed alongside. The
 * title id is resolved through the imported butterknife R class, while the other five name the
 * app's R class in full. Because the fields are assigned directly, they must stay visible to this
 * class, which is why they are package-private on the activity. unbind releases nothing, so the
 * activity keeps its view references until the activity itself is gone.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.R;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddressActivity_ViewBinding implements Unbinder {

  public AddressActivity_ViewBinding(AddressActivity target, View source) {

    // Both the lookup and the cast get the same id and field name, so any message they build
    // points to the title field.
    target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.title, source,
        "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.subtitle, source,
        "field 'subtitle'"), com.jasmisbahrain.android.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.back = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.back, source,
        "field 'back'"), com.jasmisbahrain.android.R.id.back, "field 'back'", MaterialButton.class);
    target.cartContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.cart, source,
        "field 'cartContainer'"), com.jasmisbahrain.android.R.id.cart, "field 'cartContainer'", ConstraintLayout.class);
    // The location field is a FloatingActionButton, which the activity recolours in showMarker.
    target.location = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.location, source,
        "field 'location'"), com.jasmisbahrain.android.R.id.location, "field 'location'", FloatingActionButton.class);
    target.use = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.use, source,
        "field 'use'"), com.jasmisbahrain.android.R.id.use, "field 'use'", MaterialButton.class);
  }

    /** The views stay with their target; nothing to release here. */
    @Override
    public void unbind() {
    }
}
