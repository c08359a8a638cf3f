/*
 * Assigns the four row views of a LocationViewHolder by resource id. Each view is looked up as
 * required and cast to its expected class.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingUtils;

import com.jasmisbahrain.android.R;

public class LocationViewHolder_ViewBinding implements butterknife.Unbinder {
    public LocationViewHolder_ViewBinding(LocationViewHolder profileViewHolder, View view) {
        // Each lookup passes the id and a "field '<name>'" description to both helpers, and
        // castView also gets the expected class. The same pattern repeats for address, zip and
        // delete.
        profileViewHolder.type = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.type, view, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        profileViewHolder.address = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.address, view, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        profileViewHolder.zip = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.zip, view, "field 'zip'"), R.id.zip, "field 'zip'", TextView.class);
        profileViewHolder.delete = (android.widget.ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.delete, view, "field 'delete'"), R.id.delete, "field 'delete'", android.widget.ImageView.class);
    }

  /**
   * unbind leaves the holder's fields as they are.
   */
  @Override
  public void unbind() {
  }
}
