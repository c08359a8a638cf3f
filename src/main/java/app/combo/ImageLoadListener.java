package app.combo;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jasmisbahrain.android.R;

import app.binding.ItemImageBinding;

/**
 * Makes the item image visible however the load ends.
 */
public final class ImageLoadListener implements d4.d_2 {
    public final ItemImageBinding binding;

    public ImageLoadListener(ItemImageBinding binding) {
        this.binding = binding;
    }

    public final boolean showImage(Drawable paramDrawable, Object paramObject, e4.g_2 paramTarget, n3.a_2 paramDataSource, boolean paramBoolean) {
        binding.menuImage.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(q3.h0_2 paramGlideException, Object paramObject, e4.g_2 paramTarget, boolean paramBoolean) {
        ItemImageBinding binding = this.binding;
        binding.menuImage.setVisibility(View.VISIBLE);
        binding.menuImage.setImageResource(R.drawable.image_placeholder);
        // Both callbacks return false and only change the view's visibility and drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object paramDrawable, Object paramObject, e4.g_2 paramTarget, n3.a_2 paramDataSource, boolean paramBoolean) {
        showImage((Drawable) paramDrawable, paramObject, paramTarget, paramDataSource, paramBoolean);
        return false;
    }
}
