/*
 * Glide request listener that shows or hides a row's shimmer and image views once an image load
 * ends. The int type given with the view holder picks which holder class to cast to and which
 * views change: 0 for an ingredient, 1 for a menu category, 2 for a menu item image, and any other
 * value for a menu item. Successes go through onResourceReady into showImage, and errors go to
 * onLoadFailed. Both return false, so Glide still does its own handling of the resource or error
 * for the target.
 */
package com.ixravel.menu.viewholders;

import com.bumptech.glide.load.DataSource;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements RequestListener {
  /**
   * Picks the branch in every callback. If the value picks a holder class that viewHolder is not
   * an instance of, the cast throws ClassCastException when the load ends, not when the listener
   * is built.
   */
  public final int type;

  public final RecyclerView.ViewHolder viewHolder;

  public ImageLoadListener(RecyclerView.ViewHolder viewHolder, int type) {
    this.type = type;
    this.viewHolder = viewHolder;
  }

  /**
   * Not an override. It is only reached from onResourceReady. Every branch returns false.
   */
  public final boolean showImage(Drawable drawable, Object model, Target imageTarget, DataSource imageDataSource, boolean isFirstResource) {
    switch (type) {
      case 0:
        ((IngredientViewHolder) viewHolder).image.setVisibility(View.VISIBLE);
        return false;
      case 1:
        ((MenuCategoryViewHolder) viewHolder).shimmer.setVisibility(View.GONE);
        ((MenuCategoryViewHolder) viewHolder).image.setVisibility(View.VISIBLE);
        return false;
      case 2:
        ((MenuItemImageViewHolder) viewHolder).shimmer.setVisibility(View.GONE);
        return false;
      default:
        ((MenuItemViewHolder) viewHolder).shimmer.setVisibility(View.GONE);
        ((MenuItemViewHolder) viewHolder).image.setVisibility(View.VISIBLE);
        return false;
    }
  }

  /**
   * On error, types 0 and 1 take the image out of the layout with GONE. The default branch uses
   * INVISIBLE, so the image keeps its space. Type 2 only hides the shimmer, as on success.
   */
  @Override
  public final boolean onLoadFailed(GlideException imageLoadException, Object model, Target imageTarget, boolean isFirstResource) {
    switch (type) {
      case 0:
        ((IngredientViewHolder) viewHolder).image.setVisibility(View.GONE);
        return false;
      case 1:
        ((MenuCategoryViewHolder) viewHolder).shimmer.setVisibility(View.GONE);
        ((MenuCategoryViewHolder) viewHolder).image.setVisibility(View.GONE);
        return false;
      case 2:
        ((MenuItemImageViewHolder) viewHolder).shimmer.setVisibility(View.GONE);
        return false;
      default:
        ((MenuItemViewHolder) viewHolder).shimmer.setVisibility(View.GONE);
        ((MenuItemViewHolder) viewHolder).image.setVisibility(View.INVISIBLE);
        return false;
    }
  }

  @Override
  public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource imageDataSource, boolean isFirstResource) {
    // resource must be a Drawable, or this cast throws before any branch runs.
    Drawable drawable = (Drawable) resource;
    // The result does not depend on type, since showImage does its own switch on the same value.
    switch (type) {
      case 0:
        showImage(drawable, model, imageTarget, imageDataSource, isFirstResource);
        return false;
      case 1:
        showImage(drawable, model, imageTarget, imageDataSource, isFirstResource);
        return false;
      case 2:
        showImage(drawable, model, imageTarget, imageDataSource, isFirstResource);
        return false;
      default:
        showImage(drawable, model, imageTarget, imageDataSource, isFirstResource);
        return false;
    }
  }
}
