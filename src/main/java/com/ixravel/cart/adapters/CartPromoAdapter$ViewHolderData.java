/*
 * Holds the views of one promotion card in the cart list: the card frame, the image with its
 * progress spinner, the name, the price label, a cover image and a slanted label. The fields stay
 * null until ButterKnife.bind runs on the holder, which the adapter does right after constructing
 * it.
 */
package com.ixravel.cart.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.views.SlantedTextView;

public class CartPromoAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.card)
    MaterialCardView card;
    @BindView(R.id.digital_image)
    ImageView digitalImage;
    @BindView(R.id.digital_name)
    TextView digitalName;
    @BindView(R.id.digital_price)
    TextView digitalPrice;
    @BindView(R.id.progress_image)
    ProgressBar progress;
    @BindView(R.id.coverImage)
    ImageView coverImage;
    @BindView(R.id.ineligible)
    SlantedTextView ineligible;

    public CartPromoAdapter$ViewHolderData(View itemView) {
        super(itemView);
    }
}
