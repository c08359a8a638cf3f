package com.ixravel.newmenu.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import imagerequest.ImageRequestListener;

import imagetarget.ImageTarget;

import imageload.ImageLoadException;

import imagesource.ImageDataSource;

/**
 * Hides the fragment's loader once the image request ends, whatever the outcome.
 */
public final class SliderImageListener implements ImageRequestListener {
    public final SliderFragment fragment;

    public SliderImageListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget target, boolean isFirstResource) {
        // Uses the fragment's loader field directly, so that view must still be bound when the
        // callback runs.
        this.fragment.loader.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
        Drawable resource2 = (Drawable) resource;
        this.fragment.loader.setVisibility(View.GONE);
        return false;
    }
}
