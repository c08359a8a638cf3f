/*
 * Toggles view visibility when a Glide image request finishes. An int type tag picks which kind of
 * source object (a binding, a view holder or a fragment) is cast and which of its views are shown,
 * hidden or given a placeholder. onResourceReady sends every type to showResource, which reveals
 * the image and stops loading indicators. onLoadFailed mostly does the reverse: it hides the image
 * or shows a placeholder or a loading view. Both callbacks return false, which in Glide means the
 * event is not consumed, so Glide still updates the target itself.
 */
package app.combo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;

import app.binding.ItemInfoBinding;
import app.binding.MenuItemBindingBase;
import app.binding.MultiRootBinding;
import app.binding.ProductItemBindingBase;
import app.elvetro.menu.NewMenuItemViewHolder;
import app.adapters3.CampaignViewHolder;
import app.checks.NullChecks;
import ui.binding.CardRootBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;
import com.ixravel.promotions.views.PromotionFragment;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Both callbacks switch on type to choose how source is cast, so the listener holds no state
 * beyond the two fields set by the constructor.
 */
public final class ImageLoadVisibilityListener implements RequestListener<Drawable> {
    /**
     * Selects the branch in every callback: 4, 5 and 6 do nothing, 0 to 3, 7 and 8 map to fixed
     * source classes, and any other value takes the PromotionFragment branch.
     */
    public final int type;
    /**
     * Only read through the cast that type selects, once per callback.
     */
    public final Object source;

    /**
     * source must match its type: 0 ProductItemBindingBase, 1 CardRootBinding, 2
     * MenuItemBindingBase, 3 ItemInfoBinding, 7 NewMenuItemViewHolder, 8 CampaignViewHolder, and any
     * number outside 0 to 8 PromotionFragment. Types 4 to 6 never touch source. A mismatch throws
     * ClassCastException on the first callback.
     */
    public ImageLoadVisibilityListener(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Every case, default included, delegates to showResource and ignores its result, so all
        // success handling lives there and this method always returns false.
        switch (this.type) {
            case 5 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 4 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 6 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 7 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 0 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 1 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 3 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 2 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            case 8 -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
            default -> {
                showResource(resource, model, target, dataSource, isFirstResource);
                return false;
            }
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException imageLoadException, Object model, Target<Drawable> imageTarget, boolean isFirstResource) {
        // Fields are copied into locals before branching, and model and target are checked in
        // every branch that touches views except type 7.
        int type = this.type;
        Object source = this.source;
        switch(type) {
            // Product card: the details shimmer is hidden on failure exactly as on success, so the
            // loading effect ends either way.
            case 0:
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(imageTarget, "target");
                ((ProductItemBindingBase)source).detailsShimmer.setVisibility(View.GONE);
                return false;
            case 1:
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(imageTarget, "target");
                // Card: the icon is passed through checkValue before use, then set GONE, the
                // opposite of the VISIBLE it gets on success.
                View imageView = (ImageView) ((CardRootBinding)source).icon;
                NullChecks.checkValue(imageView, "icon");
                imageView.setVisibility(View.GONE);
                return false;
            // Menu item: the arrow icon stays visible and gets the placeholder drawable, so the
            // row still shows an image after a failure.
            case 2:
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(imageTarget, "target");
                MenuItemBindingBase menuItemBindingBase = (MenuItemBindingBase)source;
                menuItemBindingBase.arrowIcon.setVisibility(View.VISIBLE);
                menuItemBindingBase.arrowIcon.setImageResource(R.drawable.image_placeholder);
                return false;
            // Item info: the group is made visible as on success, and its image view gets the
            // placeholder in place of the failed image.
            case 3:
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(imageTarget, "target");
                ItemInfoBinding itemInfoBinding = (ItemInfoBinding)source;
                ((Group)itemInfoBinding.groupView).setVisibility(View.VISIBLE);
                ((ImageView)itemInfoBinding.imageView).setImageResource(R.drawable.image_placeholder);
                return false;
            // These types have no views to update, so source is never cast and may hold any value,
            // including null.
            case 4:
            case 5:
            case 6:
                return false;
            // The menu item view holder skips the model and target checks and uses INVISIBLE,
            // which keeps the image's layout space, unlike GONE.
            case 7:
                ((NewMenuItemViewHolder)source).binding.image.setVisibility(View.INVISIBLE);
                return false;
            // Campaign: the icon turns INVISIBLE and the progress bar VISIBLE, the reverse of the
            // success branch.
            case 8:
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(imageTarget, "target");
                ((ImageView) ((CampaignViewHolder)source).binding.iconView).setVisibility(View.INVISIBLE);
                ((ProgressBar) ((CampaignViewHolder)source).binding.progressView).setVisibility(View.VISIBLE);
                return false;
            // Any other type treats source as a PromotionFragment, whose binding must be non-null
            // at each of its two reads, or throwUninitialized is called for binding.
            default: {
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(imageTarget, "target");
                PromotionFragment promotionFragment = (PromotionFragment)source;
                MultiRootBinding multiRootBinding = promotionFragment.binding;
                if (multiRootBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    // The throw keeps this branch from falling through if throwUninitialized were
                    // to return.
                    throw null;
                } else {
                    ((ImageView)multiRootBinding.iconView).setVisibility(View.INVISIBLE);
                    // The binding is read from the fragment again rather than reused, so the
                    // second view update is guarded by its own null check.
                    multiRootBinding = promotionFragment.binding;
                    if (multiRootBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    } else {
                        ((ShimmerFrameLayout)multiRootBinding.shimmerView).setVisibility(View.VISIBLE);
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Success handler shared by all types. Branches that touch views first check model, target and
     * dataSource, then show the loaded image's view and hide loading indicators. Example: type 8
     * sets the campaign icon VISIBLE and the progress bar GONE.
     */
    public final boolean showResource(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            // Product card: hides the details shimmer, the same step taken on failure.
            case 0 -> {
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(target, "target");
                NullChecks.checkParameter(dataSource, "dataSource");
                ((ProductItemBindingBase) source).detailsShimmer.setVisibility(View.GONE);
                return false;
            }
            case 1 -> {
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(target, "target");
                NullChecks.checkParameter(dataSource, "dataSource");
                // Card: the icon becomes VISIBLE after the checkValue check, whereas failure sets
                // it GONE.
                final View imageView = (ImageView) ((CardRootBinding) source).icon;
                NullChecks.checkValue(imageView, "icon");
                imageView.setVisibility(View.VISIBLE);
                return false;
            }
            // Item info: only the group is shown, and the image view is left to Glide.
            case 3 -> {
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(target, "target");
                NullChecks.checkParameter(dataSource, "dataSource");
                ((Group) ((ItemInfoBinding) source).groupView).setVisibility(View.VISIBLE);
                return false;
            }
            // Menu item: reveals the arrow icon, which failure also shows, but with a placeholder.
            case 2 -> {
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(target, "target");
                NullChecks.checkParameter(dataSource, "dataSource");
                ((MenuItemBindingBase) source).arrowIcon.setVisibility(View.VISIBLE);
                return false;
            }
            // No views exist for these types, so they return at once.
            case 4, 5, 6 -> {
                return false;
            }
            // Unchecked like its failure branch, this makes the image VISIBLE again after a
            // failure has set it INVISIBLE.
            case 7 -> {
                ((NewMenuItemViewHolder) source).binding.image.setVisibility(View.VISIBLE);
                return false;
            }
            case 8 -> {
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(target, "target");
                NullChecks.checkParameter(dataSource, "dataSource");
                ((ImageView) ((CampaignViewHolder) source).binding.iconView).setVisibility(View.VISIBLE);
                ((ProgressBar) ((CampaignViewHolder) source).binding.progressView).setVisibility(View.GONE);
                return false;
            }
            // Promotion fragment: mirrors the failure branch by showing the icon and hiding the
            // shimmer, with the same two binding checks.
            default -> {
                NullChecks.checkParameter(model, "model");
                NullChecks.checkParameter(target, "target");
                NullChecks.checkParameter(dataSource, "dataSource");
                PromotionFragment promotionFragment = (PromotionFragment) source;
                MultiRootBinding multiRootBinding = promotionFragment.binding;
                if (multiRootBinding != null) {
                    ((ImageView) multiRootBinding.iconView).setVisibility(View.VISIBLE);
                    multiRootBinding = promotionFragment.binding;
                    if (multiRootBinding != null) {
                        ((ShimmerFrameLayout) multiRootBinding.shimmerView).setVisibility(View.GONE);
                        return false;
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }
}
