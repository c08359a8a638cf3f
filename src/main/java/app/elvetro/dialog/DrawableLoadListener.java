package app.elvetro.dialog;

import android.graphics.drawable.Drawable;

import d4.d_2;
import e4.g_2;
import n3.a_2;
import q3.h0_2;

/**
 * Image request listener that never handles the result itself: both the failure and the
 * success callbacks return false.
 */
public final class DrawableLoadListener implements d_2 {
    /**
     * Both modes are handled identically in the callbacks below.
     */
    static final int MODE_SOFT = 0;
    static final int MODE_PASSTHROUGH = 1;

    public final Object payload;
    public final int mode;

    public DrawableLoadListener(Object payload, int mode) {
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public boolean onLoadFailed(h0_2 e, Object obj, g_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, g_2 target, a_2 dataSource, boolean isFirstResource) {
        // Either mode casts to Drawable and returns false, so a non-Drawable result throws
        // ClassCastException.
        int mode = this.mode;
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
