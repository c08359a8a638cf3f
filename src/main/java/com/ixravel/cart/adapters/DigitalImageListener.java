/*
 * Shows or hides a card's image and spinner according to the outcome of its Glide load. A failed
 * load hides the image and shows the spinner. A finished load shows the image and removes the
 * spinner from the layout. Both methods return false, so Glide still applies its own error or
 * result handling to the target.
 */
package com.ixravel.cart.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DigitalImageListener implements RequestListener {
    public final CartPromoAdapter$ViewHolderData holder;

    public DigitalImageListener(CartPromoAdapter$ViewHolderData holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        holder.digitalImage.setVisibility(View.INVISIBLE);
        holder.progress.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable imageResource = (Drawable) resource;
        holder.digitalImage.setVisibility(View.VISIBLE);
        holder.progress.setVisibility(View.GONE);
        return false;
    }
}
