/*
 * Glide request listener that sets its ImageView to GONE when a load fails and to VISIBLE once the
 * resource is ready.
 */
package menu;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageVisibilityListener implements RequestListener {
    public final ImageView imageView;

    public ImageVisibilityListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // An image that fails to load takes up no layout space.
        this.imageView.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its default handling of the failure, such as an
        // error drawable set on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.imageView.setVisibility(View.VISIBLE);
        return false;
    }
}
