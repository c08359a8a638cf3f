/*
 * Wires a row view into a ModifierGroupViewHolder. The constructor finds each of the six views by
 * id in source with ViewBindingUtils.findRequiredView, casts it to the field's type with castView,
 * and stores it in the holder's package-private field. This has to happen before bindGroup, which
 * uses those fields.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup passes the id, a field description and, for the cast, the expected view class.
   */
  public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder target, View source) {
    target.nameContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.name_minimum_maximum_container, source, "field 'nameContainer'"), R.id.name_minimum_maximum_container, "field 'nameContainer'", ConstraintLayout.class);
    target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.minimumMaximum = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.minimum_maximum, source, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
    target.select = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.select, source, "field 'select'"), R.id.select, "field 'select'", TextView.class);
    target.free = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.free, source, "field 'free'"), R.id.free, "field 'free'", TextView.class);
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.recycler_view, source, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

    /**
     * Releases nothing; the holder keeps the views assigned in the constructor.
     */
    @Override
    public void unbind() {
    }
}
