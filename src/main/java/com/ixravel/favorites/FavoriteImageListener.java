/*
 * Glide listener for a favorite row's image. On both success and failure it hides the row's
 * progress bar, then shows the image if it loaded or hides it if the load failed.
 */
package com.ixravel.favorites;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FavoriteImageListener implements RequestListener<Drawable> {
    public final FavoriteViewHolder holder;

    public FavoriteImageListener(FavoriteViewHolder holder){
        this.holder = holder;
    }
    @Override
    public final boolean onLoadFailed(final GlideException exception, final Object model, final Target target, final boolean isFirstResource) {


        this.holder.progress.setVisibility(View.GONE);
        this.holder.image.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(final Drawable resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        this.holder.progress.setVisibility(View.GONE);
        this.holder.image.setVisibility(View.VISIBLE);


        // Returning false here and in onLoadFailed leaves Glide to do its usual handling, such as
        // setting the drawable on the target.
        return false;
    }
}
