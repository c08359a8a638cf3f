/*
 * Returning false from both callbacks lets Glide go on to update the target itself, with the
 * loaded drawable or its own error handling.
 */
package app.elvetro.dialog;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image request listener that never handles the result itself: both the failure and the
 * success callbacks return false.
 */
public final class DrawableLoadListener implements RequestListener {
    static final int MODE_SOFT = 0;
    static final int MODE_PASSTHROUGH = 1;

    public final Object payload;
    public final int mode;

    public DrawableLoadListener(Object payload, int mode) {
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object obj, Target target, boolean isFirstResource) {
        // Failures are not consumed, so the request's own error handling still runs.
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean isFirstResource) {
        int mode = this.mode;
        // Both modes cast the resource to Drawable, so a resource of any other type throws
        // ClassCastException in either branch before false is returned.
        switch (mode) {
            case MODE_SOFT: {
                Drawable drawable = (Drawable) obj;
                return false;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                return false;
            }
        }
    }
}
