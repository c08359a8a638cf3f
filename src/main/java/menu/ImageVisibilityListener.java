package menu;

import android.widget.ImageView;

import d4.d_2;
import e4.g_2;
import n3.a_2;
import q3.h0_2;

public final class ImageVisibilityListener implements d_2 {
    public final ImageView imageView;

    public ImageVisibilityListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(h0_2 exception, Object model, g_2 target, boolean isFirstResource) {
        // 8 is View.GONE, so an image that fails to load takes up no layout space.
        this.imageView.setVisibility(8);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, g_2 target, a_2 dataSource, boolean isFirstResource) {
        // 0 is View.VISIBLE. Both callbacks return false.
        this.imageView.setVisibility(0);
        return false;
    }
}
