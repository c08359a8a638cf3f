/*
 * Binds the five TextViews of OrderSummaryMenuItemViewHolder by looking each id up under the given
 * source view, casting the result to TextView and assigning the matching field on the holder. This
 * binding must run before bindMenuItem, because that method writes to these fields directly and
 * would otherwise hit unassigned references.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class OrderSummaryMenuItemViewHolder_ViewBinding implements Unbinder {
    public OrderSummaryMenuItemViewHolder_ViewBinding(OrderSummaryMenuItemViewHolder target, View source) {
        // Each id is passed twice, once to the lookup and once to the cast, along with a string
        // naming the target field.
        target.name = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.quantity = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.quantity, source, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        target.price = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.price, source, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        target.modifierItems = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.modifier_items, source, "field 'modifierItems'"), R.id.modifier_items, "field 'modifierItems'", TextView.class);
        target.ingredients = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ingredients, source, "field 'ingredients'"), R.id.ingredients, "field 'ingredients'", TextView.class);
    }

    /** The views stay with their target; nothing to release here. */
    @Override
    public void unbind() {
    }
}
