/*
 * Fills the seven view fields of a promotion card holder from its item view. Each field is found
 * by a lookup on its id, followed by a cast to the field's declared type. Both calls get the same
 * description, which names the field being bound. unbind does nothing, so the holder keeps its
 * views for as long as the recycler reuses it.
 */
package com.ixravel.cart.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import binding.ViewBindingUtils;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.views.SlantedTextView;

public class CartPromoAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public CartPromoAdapter$ViewHolderData_ViewBinding(CartPromoAdapter$ViewHolderData holder, View view) {
        // The ids are searched within view, the holder's item view, so cards never pick up views
        // from one another.
        holder.card = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, view, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        holder.digitalImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.digital_image, view, "field 'digitalImage'"), R.id.digital_image, "field 'digitalImage'", ImageView.class);
        holder.digitalName = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.digital_name, view, "field 'digitalName'"), R.id.digital_name, "field 'digitalName'", TextView.class);
        holder.digitalPrice = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.digital_price, view, "field 'digitalPrice'"), R.id.digital_price, "field 'digitalPrice'", TextView.class);
        // The field name and the id differ here: progress is bound to progress_image, and the
        // description uses the field name.
        holder.progress = (ProgressBar) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.progress_image, view, "field 'progress'"), R.id.progress_image, "field 'progress'", ProgressBar.class);
        holder.coverImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.coverImage, view, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
        holder.ineligible = (SlantedTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ineligible, view, "field 'ineligible'"), R.id.ineligible, "field 'ineligible'", SlantedTextView.class);
    }

    @Override
    public void unbind() {
    }
}
