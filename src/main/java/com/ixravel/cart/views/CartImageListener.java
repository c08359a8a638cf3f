/*
 * Glide request listener shared by two owners and chosen by kind: for kind 0 the owner is a cart
 * menu item holder, and for any other kind it is the cart fragment. When a load succeeds,
 * onResourceReady passes to onImageReady, which makes the owner's image visible. When a load
 * fails, the menu item does nothing and the fragment hides its image. Every callback returns
 * false, so Glide still goes on to handle the target itself.
 */
package com.ixravel.cart.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.FragmentCartBinding;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class CartImageListener implements RequestListener<Object> {
    // 0 updates a cart menu item's image, any other kind the cart fragment's image
    public final int kind;
    /**
     * Cast according to kind: a CartMenuItemViewHolder for 0 and a CartFragment otherwise. A
     * mismatched pair fails with a ClassCastException at the first callback.
     */
    public final Object owner;

    public CartImageListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException loadException, Object model, Target<Object> target, boolean isFirstResource) {
        switch (kind) {
            case 0:
                return false;
            default: {
                // These checks throw when Glide passes a null model or target, before the binding
                // is read.
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                FragmentCartBinding viewBinding = ((CartFragment) owner).viewBinding;
                // A null binding means the fragment's view is not set up yet.
                if (viewBinding != null) {
                    ((AppCompatImageView)viewBinding.container.contentBinding.image).setVisibility(View.GONE);
                    return false;
                }
                // This call always throws, so the throw null after it is never reached and only
                // ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Not a Glide override but the shared success path that onResourceReady calls; the drawable
     * itself is never used, only the visibility changes.
     */
    public boolean onImageReady(Drawable resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0: {
                ((CartMenuItemViewHolder) owner).image.setVisibility(View.VISIBLE);
                return false;
            }
            default: {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                FragmentCartBinding viewBinding = ((CartFragment) owner).viewBinding;
                if (viewBinding != null) {
                    ((AppCompatImageView)viewBinding.container.contentBinding.image).setVisibility(View.VISIBLE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        // Both branches are the same because the kind split happens inside onImageReady; the cast
        // fails if a load yields anything other than a Drawable.
        switch (kind) {
            case 0: {
                return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }
            default: {
                return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }
        }
    }
}
