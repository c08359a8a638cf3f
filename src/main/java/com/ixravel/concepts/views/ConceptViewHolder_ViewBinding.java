/*
 * Fills the five view fields of a ConceptViewHolder from its item view. For each field it finds
 * the view by id and casts it to the field's type. The holder's own constructor sets none of these
 * fields, so this must run before bind. The ids come from four R classes: the app's own,
 * company.tap.gosellapi, koin and butterknife.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class ConceptViewHolder_ViewBinding implements Unbinder
{
    /**
     * Each field goes through two helper calls: first the lookup in source, then the cast; both
     * get the id and the field description.
     */
    public ConceptViewHolder_ViewBinding(ConceptViewHolder target, View source) {

        target.card = (MaterialCardView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.card, source, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        target.container = (ConstraintLayout) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        // image uses koin's R id and icon uses butterknife's; both must still match views in the
        // row layout.
        target.image = (ImageView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, source, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        target.icon = (ImageView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(butterknife.R.id.icon, source, "field 'icon'"), butterknife.R.id.icon, "field 'icon'", ImageView.class);
        target.name = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.name, source, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    }

    /** The bound fields keep their views; the screen ends with them. */
    @Override
    public void unbind() {
    }
}
