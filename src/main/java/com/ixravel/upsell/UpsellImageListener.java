package com.ixravel.upsell;

import android.view.View;

import d4.d_2;

import e4.g_2;

import n3.a_2;

import q3.h0_2;

/**
 * Ties the image's visibility to the load result, so a failed load leaves no empty image slot.
 */
public final class UpsellImageListener implements d_2 {
   public final UpsellViewHolder holder;

   public UpsellImageListener(UpsellViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final boolean onLoadFailed(h0_2 exception, Object model, g_2 target, boolean isFirstResource) {
      this.holder.image.setVisibility(View.GONE);
      // Both callbacks return false.
      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, g_2 target, a_2 dataSource, boolean isFirstResource) {
      this.holder.image.setVisibility(View.VISIBLE);
      return false;
   }
}
