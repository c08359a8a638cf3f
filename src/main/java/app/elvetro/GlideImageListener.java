/*
 * A Glide request listener that only checks its arguments. Every callback returns false, which
 * leaves Glide to update the target itself on success and on failure. The two kind branches are
 * identical in every method.
 */
package app.elvetro;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageListener implements RequestListener {

    public final int x_kind;

    public GlideImageListener(int x_kind) {
        this.x_kind = x_kind;
    }

    /**
     * Called from onResourceReady, which ignores its result. It checks that the model, target and
     * data source are not null; the drawable and the final flag are not checked.
     */
    public boolean handleResource(Drawable drawable, Object obj, Target target, DataSource dataSource, boolean z) {
        switch (this.x_kind) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            default:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
        }
    }

    @Override
    public boolean onLoadFailed(GlideException imageLoadException, Object obj, Target target, boolean z) {
        switch (this.x_kind) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return false;
            default:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return false;
        }
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (this.x_kind) {
            case 0:
                // The resource is cast to Drawable, so a load that yields any other type throws
                // ClassCastException here.
                handleResource((Drawable) obj, obj2, target, dataSource, z);
                return false;
            default:
                handleResource((Drawable) obj, obj2, target, dataSource, z);
                return false;
        }
    }
}
