package imagetarget;

import android.view.View;

/**
 * Target of an image load: the view it shows in and that view's size helper.
 */
public class ImageTarget<T> {
    public Object requestManager;
    public final ViewTarget viewTarget = new ViewTarget();

    /** The view an image goes into, and the helper that measures it. */
    public static final class ViewTarget {
        public Object helper;
        public View view;
    }

    public ImageTarget() {
    }

    public ImageTarget(Object requestManager) {
        this.requestManager = requestManager;
    }
}
