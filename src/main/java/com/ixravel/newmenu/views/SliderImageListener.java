/*
 * Glide request callback for one slider page: on both success and failure it hides that page's
 * loading overlay.
 */
package com.ixravel.newmenu.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

public final class SliderImageListener implements RequestListener {
    /**
     * The page whose loader is hidden. Its views must already be bound when Glide calls back.
     */
    public final SliderFragment fragment;

    public SliderImageListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        this.fragment.loader.setVisibility(View.GONE);
        // Returning false leaves the failure to Glide's normal handling of the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource2 = (Drawable) resource;
        this.fragment.loader.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the ImageView itself.
        return false;
    }
}
