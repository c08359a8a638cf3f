/*
 * Glide request listener that swaps a row's loading state for its picture once the image request
 * ends. On success every type goes through applyImageLoaded, which hides the loader and shows the
 * image; on failure onLoadFailed hides both. Types 0, 1 and 2 map to favorite, popular and recent
 * rows, and any other value maps to search rows, which pass 3 and have no loader view. Every
 * callback returns false, so Glide still hands the result or error to the target itself.
 */
package com.ixravel.newmenu.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

// type selects which kind of view holder this listener updates
public final class MenuImageLoadListener implements RequestListener {
    /**
     * Must match the holder's class; each branch casts holder without checking.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public MenuImageLoadListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // All four branches do the same thing, so type does not matter here; it only matters
        // inside applyImageLoaded.
        switch (this.type) {
                case 0:
                    // The resource is cast to Drawable, so the request must load drawables.
                    applyImageLoaded((Drawable) resource, model, target, dataSource, isFirstResource);
                    return false;
                case 1:
                    applyImageLoaded((Drawable) resource, model, target, dataSource, isFirstResource);
                    return false;
                case 2:
                    applyImageLoaded((Drawable) resource, model, target, dataSource, isFirstResource);
                    return false;
            default:
                applyImageLoaded((Drawable) resource, model, target, dataSource, isFirstResource);
                return false;
        }
    }

    /**
     * Its return value is ignored by onResourceReady, which returns false on its own.
     */
    public boolean applyImageLoaded(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
                case 0:
                    MenuFavoriteViewHolder viewHolder = (MenuFavoriteViewHolder)this.holder;
                    viewHolder.loader.setVisibility(View.GONE);
                    viewHolder.image.setVisibility(View.VISIBLE);
                    return false;
                case 1:
                    MenuPopularViewHolder viewHolder2 = (MenuPopularViewHolder)this.holder;
                    viewHolder2.loader.setVisibility(View.GONE);
                    viewHolder2.image.setVisibility(View.VISIBLE);
                    return false;
                case 2:
                    MenuRecentViewHolder viewHolder3 = (MenuRecentViewHolder)this.holder;
                    viewHolder3.loader.setVisibility(View.GONE);
                    viewHolder3.image.setVisibility(View.VISIBLE);
                    return false;
            default:
                // Search rows have no loader, so only the image visibility changes.
                SearchMenuViewHolder viewHolder4 = (SearchMenuViewHolder)this.holder;
                viewHolder4.itemImage.setVisibility(View.VISIBLE);
                return false;
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.type) {
                case 0:
                    MenuFavoriteViewHolder viewHolder = (MenuFavoriteViewHolder)this.holder;
                    // Both loader and image are hidden, so a failed load leaves these rows with no
                    // picture area at all.
                    viewHolder.loader.setVisibility(View.GONE);
                    viewHolder.image.setVisibility(View.GONE);
                    return false;
                case 1:
                    MenuPopularViewHolder viewHolder2 = (MenuPopularViewHolder)this.holder;
                    viewHolder2.loader.setVisibility(View.GONE);
                    viewHolder2.image.setVisibility(View.GONE);
                    return false;
                case 2:
                    MenuRecentViewHolder viewHolder3 = (MenuRecentViewHolder)this.holder;
                    viewHolder3.loader.setVisibility(View.GONE);
                    viewHolder3.image.setVisibility(View.GONE);
                    return false;
            default:
                SearchMenuViewHolder viewHolder4 = (SearchMenuViewHolder)this.holder;
                // INVISIBLE keeps the search row's image space in the layout, whereas the other
                // rows use GONE and collapse it.
                viewHolder4.itemImage.setVisibility(View.INVISIBLE);
                return false;
        }
    }
}
