/*
 * A Glide request listener that updates placeholder views when an image load ends. With index 0 or
 * 1 the target is treated as the menu item fragment, and its emptyShimmer is hidden on both
 * success and failure. With any other index the target is an ImageView, shown on success and
 * hidden on failure. onResourceReady casts the resource to a Drawable and hands it to
 * handleResourceReady. Every path returns false, so Glide still passes the result or error on to
 * the request's target.
 */
package app.menuitem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.binding.ExpensesBinding;

import com.ixravel.menu.views.MenuItemFragment;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener {
    /**
     * Picks the branch and the type target must have; a mismatch fails the cast with
     * ClassCastException.
     */
    public final int index;
    public final Object target;

    public ImageLoadListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * The success handler for every index; it reads neither the drawable nor isFirstResource.
     */
    public final boolean handleResourceReady(Drawable drawable, Object model, Target imageTarget, DataSource imageDataSource, boolean isFirstResource) {
        int index = this.index;
        Object owner = this.target;
        switch (index) {
            case 0:
                // A null model, target or data source fails these checks and throws before any
                // view is touched.
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                Intrinsics.checkNotNullParameter(imageDataSource, "dataSource");
                ExpensesBinding expensesBinding = ((MenuItemFragment) owner).binding;
                if (expensesBinding != null) {
                    expensesBinding.emptyShimmer.setVisibility(View.GONE);
                    return false;
                }
                // An unset binding throws UninitializedPropertyAccessException here instead of
                // returning; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                Intrinsics.checkNotNullParameter(imageDataSource, "dataSource");
                ExpensesBinding expensesBinding2 = ((MenuItemFragment) owner).binding;
                if (expensesBinding2 != null) {
                    expensesBinding2.emptyShimmer.setVisibility(View.GONE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                Intrinsics.checkNotNullParameter(imageDataSource, "dataSource");
                ((ImageView) owner).setVisibility(View.VISIBLE);
                return false;
        }
    }

    @Override // imagerequest.RequestListener
    public final boolean onLoadFailed(GlideException exception, Object model, Target imageTarget, boolean isFirstResource) {
        int index = this.index;
        Object owner = this.target;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                ExpensesBinding expensesBinding = ((MenuItemFragment) owner).binding;
                if (expensesBinding != null) {
                    expensesBinding.emptyShimmer.setVisibility(View.GONE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                ExpensesBinding expensesBinding2 = ((MenuItemFragment) owner).binding;
                if (expensesBinding2 != null) {
                    expensesBinding2.emptyShimmer.setVisibility(View.GONE);
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(imageTarget, "target");
                ((ImageView) owner).setVisibility(View.GONE);
                return false;
        }
    }

    @Override // imagerequest.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource imageDataSource, boolean isFirstResource) {
        // All three cases forward identically. The Drawable cast requires the request to load
        // drawables, or it throws ClassCastException.
        switch (this.index) {
            case 0:
                return handleResourceReady((Drawable) resource, model, imageTarget, imageDataSource, isFirstResource);
            case 1:
                return handleResourceReady((Drawable) resource, model, imageTarget, imageDataSource, isFirstResource);
            default:
                return handleResourceReady((Drawable) resource, model, imageTarget, imageDataSource, isFirstResource);
        }
    }
}
