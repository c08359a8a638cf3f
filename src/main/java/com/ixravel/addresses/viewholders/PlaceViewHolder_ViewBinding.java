/*
 * Assigns the four view fields of a PlaceViewHolder by looking up each id in the item view with
 * ViewBindingUtils.findRequiredView and casting it with castView, passing the field description to
 * identify each field. The container id comes from another package's R class. unbind does nothing,
 * so the references stay on the holder.
 */
package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class PlaceViewHolder_ViewBinding implements Unbinder
{
    public PlaceViewHolder_ViewBinding(PlaceViewHolder placeViewHolder, View view)
    {
        View obj = ViewBindingUtils.findRequiredView(R.id.card, view, "field 'card'");
        placeViewHolder.card = (MaterialCardView) ViewBindingUtils.castView(obj, R.id.card, "field 'card'", MaterialCardView.class);
        obj = ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, view, "field 'container'");
        placeViewHolder.container = (ConstraintLayout) ViewBindingUtils.castView(obj, company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        obj = ViewBindingUtils.findRequiredView(R.id.name, view, "field 'name'");
        placeViewHolder.name = (TextView) ViewBindingUtils.castView(obj, R.id.name, "field 'name'", TextView.class);
        obj = ViewBindingUtils.findRequiredView(R.id.address, view, "field 'address'");
        placeViewHolder.address = (TextView) ViewBindingUtils.castView(obj, R.id.address, "field 'address'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
