/*
 * Connects OrderMenuItemViewHolder's view fields to the widgets of an inflated row. Each widget is
 * looked up by id in the given root view through ViewBindingUtils.findView and cast to the field's
 * type with ViewBindingUtils.castView, with a "field '...'" label passed along for each one.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

/**
 * Has to be constructed for a holder before that holder's bindMenuItem runs, since binding reads
 * every field assigned here.
 */
public class OrderMenuItemViewHolder_ViewBinding implements Unbinder {
    /**
     * All eleven bound fields are set in one pass from the same root view, which must contain
     * every listed id.
     */
    public OrderMenuItemViewHolder_ViewBinding(OrderMenuItemViewHolder viewHolder, View view) {
        viewHolder.name = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.name, view, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        viewHolder.quantity = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.quantity, view, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        viewHolder.price = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.price, view, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        // The field name and the id differ here, as they do for txtModifieritemName and
        // txtModifieritemPrice below, so renaming a layout id means editing both id arguments in
        // the call.
        viewHolder.modifierItems = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.modifierRecycleView, view, "field 'modifierItems'"), R.id.modifierRecycleView, "field 'modifierItems'", RecyclerView.class);
        viewHolder.ingredients = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.ingredients, view, "field 'ingredients'"), R.id.ingredients, "field 'ingredients'", TextView.class);
        viewHolder.txtAddOn = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.txtAddOn, view, "field 'txtAddOn'"), R.id.txtAddOn, "field 'txtAddOn'", TextView.class);
        viewHolder.icModifierItemsDropDown = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.icModifierItemsDropDown, view, "field 'icModifierItemsDropDown'"), R.id.icModifierItemsDropDown, "field 'icModifierItemsDropDown'", ImageView.class);
        viewHolder.txtAddOnTotal = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.txtAddOnTotal, view, "field 'txtAddOnTotal'"), R.id.txtAddOnTotal, "field 'txtAddOnTotal'", TextView.class);
        viewHolder.txtModifieritemName = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.modifierItemName, view, "field 'txtModifieritemName'"), R.id.modifierItemName, "field 'txtModifieritemName'", TextView.class);
        viewHolder.txtModifieritemPrice = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.modifierItemPrice, view, "field 'txtModifieritemPrice'"), R.id.modifierItemPrice, "field 'txtModifieritemPrice'", TextView.class);
        // Stored as a plain View, so only findView is used and no cast is made.
        viewHolder.modifierLineSeparator = ViewBindingUtils.findView(R.id.modifierLineSeparator, view, "field 'modifierLineSeparator'");
    }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
