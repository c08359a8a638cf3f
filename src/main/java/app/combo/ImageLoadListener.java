/*
 * Glide RequestListener that makes sure an image view is visible once loading ends. On success it
 * only shows the view. On failure it also puts the placeholder drawable in it. Both callbacks
 * return false, so Glide still delivers the result or the failure to the target.
 */
package app.combo;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jasmisbahrain.android.R;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.ItemImageBinding;
import databinding.FragmentComboMealSizeBinding;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ItemImageBinding binding;
    public final ImageView menuImage;

    public ImageLoadListener(ItemImageBinding binding) {
        this.binding = binding;
        this.menuImage = binding.menuImage;
    }

    /**
     * The same for the photo of the combo's first page.
     */
    public ImageLoadListener(FragmentComboMealSizeBinding sizeBinding, int kind) {
        // The kind argument is ignored and binding stays null; the callbacks only use menuImage.
        this.binding = null;
        this.menuImage = sizeBinding.ivProductPhoto;
    }

    public final boolean showImage(Drawable paramDrawable, Object paramObject, Target<Drawable> paramTarget, DataSource paramDataSource, boolean paramBoolean) {
        menuImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide place the drawable into the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException paramGlideException, Object paramObject, Target<Drawable> paramTarget, boolean paramBoolean) {
        menuImage.setVisibility(View.VISIBLE);
        // Returning false still lets Glide notify the target, which may set a request error
        // drawable over this placeholder.
        menuImage.setImageResource(R.drawable.image_placeholder);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable paramDrawable, Object paramObject, Target<Drawable> paramTarget, DataSource paramDataSource, boolean paramBoolean) {
        // The return value of showImage is ignored; false is returned directly.
        showImage(paramDrawable, paramObject, paramTarget, paramDataSource, paramBoolean);
        return false;
    }
}
