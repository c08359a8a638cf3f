/*
 * Fills the five annotated view fields of an AddressViewHolder from its item view. Each id is
 * looked up with ViewBindingUtils.findRequiredView and then cast to the field's type by castView,
 * with the quoted field description passed along to identify the field. All the work happens in
 * the constructor; unbind is empty, so the holder keeps its view references.
 */
package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class AddressViewHolder_ViewBinding implements Unbinder
{
    public AddressViewHolder_ViewBinding(AddressViewHolder addressViewHolder, View view)
    {
        View obj = ViewBindingUtils.findRequiredView(R.id.card, view, "field 'card'");
        addressViewHolder.card = (MaterialCardView) ViewBindingUtils.castView(obj, R.id.card, "field 'card'", MaterialCardView.class);
        // The container and icon ids come from other packages' R classes, so the item layout has
        // to use those same ids.
        obj = ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, view, "field 'container'");
        addressViewHolder.container = (ConstraintLayout) ViewBindingUtils.castView(obj, company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        obj = ViewBindingUtils.findRequiredView(butterknife.R.id.icon, view, "field 'icon'");
        addressViewHolder.icon = (ImageView) ViewBindingUtils.castView(obj, butterknife.R.id.icon, "field 'icon'", ImageView.class);
        obj = ViewBindingUtils.findRequiredView(R.id.line, view, "field 'line'");
        addressViewHolder.line = (TextView) ViewBindingUtils.castView(obj, R.id.line, "field 'line'", TextView.class);
        obj = ViewBindingUtils.findRequiredView(R.id.instructions, view, "field 'instructions'");
        addressViewHolder.instructions = (TextView) ViewBindingUtils.castView(obj, R.id.instructions, "field 'instructions'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
