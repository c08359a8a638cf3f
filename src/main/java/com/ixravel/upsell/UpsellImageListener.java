/*
 * Glide request listener that hides a row's image when loading fails and shows it when a resource
 * is ready. Both callbacks return false, so Glide still carries on with its own handling of the
 * target, such as setting the loaded image.
 */
package com.ixravel.upsell;

import android.view.View;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class UpsellImageListener implements RequestListener {
   public final UpsellViewHolder holder;

   public UpsellImageListener(UpsellViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
      this.holder.image.setVisibility(View.GONE);
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      this.holder.image.setVisibility(View.VISIBLE);
      return false;
   }
}
