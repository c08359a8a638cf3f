package app.order;

import d4.d_2;
import e4.g_2;
import n3.a_2;
import q3.h0_2;

/**
 * Returns false from both callbacks and has no other effect.
 */
public final class ImageLoadListener implements d_2 {
    @Override // d4.d_2
    public final boolean onLoadFailed(h0_2 exception, Object model, g_2 target, boolean isFirstResource) {
        return false;
    }

    @Override // d4.d_2
    public final boolean onResourceReady(Object resource, Object model, g_2 target, a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
