/*
 * Glide request listener for the loyalty card image that adjusts the card's colours by outcome. On
 * failure it sets a fixed purple card background and white text on the four card labels. On
 * success it starts a background LoyaltyCardTask in mode 0, which later samples the drawn card and
 * may switch the text to black.
 */
package com.ixravel.loyalty;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jasmisbahrain.android.R;

public final class LoyaltyImageListener
implements RequestListener {
    public final LoyaltyActivity activity;

    public LoyaltyImageListener(LoyaltyActivity loyaltyActivity) {
        this.activity = loyaltyActivity;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        LoyaltyActivity loyaltyActivity = this.activity;
        loyaltyActivity.tierCard.setCardBackgroundColor(Color.parseColor("#5730BF"));
        loyaltyActivity.tier.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.white));
        loyaltyActivity.cardNumberLabel.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.white));
        loyaltyActivity.cardNumber.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.white));
        loyaltyActivity.customerName.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.white));
        // Returning false leaves Glide to finish its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object object, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)object;
        new Thread(new LoyaltyCardTask(this, 0)).start();
        // Returning false lets Glide still place the image in its target.
        return false;
    }
}
