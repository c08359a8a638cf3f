package com.ixravel.cart.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.views.SlantedTextView;

public class CartPromoAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public CartPromoAdapter$ViewHolderData_ViewBinding(CartPromoAdapter$ViewHolderData holder, View view) {
        holder.card = (MaterialCardView) Utils.a(Utils.b(R.id.card, view, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        holder.digitalImage = (ImageView) Utils.a(Utils.b(R.id.digital_image, view, "field 'digitalImage'"), R.id.digital_image, "field 'digitalImage'", ImageView.class);
        holder.digitalName = (TextView) Utils.a(Utils.b(R.id.digital_name, view, "field 'digitalName'"), R.id.digital_name, "field 'digitalName'", TextView.class);
        holder.digitalPrice = (TextView) Utils.a(Utils.b(R.id.digital_price, view, "field 'digitalPrice'"), R.id.digital_price, "field 'digitalPrice'", TextView.class);
        // The progress field is bound to the progress_image id, not to an id named progress.
        holder.progress = (ProgressBar) Utils.a(Utils.b(R.id.progress_image, view, "field 'progress'"), R.id.progress_image, "field 'progress'", ProgressBar.class);
        holder.coverImage = (ImageView) Utils.a(Utils.b(R.id.coverImage, view, "field 'coverImage'"), R.id.coverImage, "field 'coverImage'", ImageView.class);
        holder.ineligible = (SlantedTextView) Utils.a(Utils.b(R.id.ineligible, view, "field 'ineligible'"), R.id.ineligible, "field 'ineligible'", SlantedTextView.class);
    }
}
