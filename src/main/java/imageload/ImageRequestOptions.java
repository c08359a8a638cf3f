package imageload;

import imaging.ImageCallback;

/**
 * Glide request options of the app's item images (imaging.ImageCallback).
 */
public final class ImageRequestOptions {
    private ImageRequestOptions() {
    }

    public static ImageCallback create() {
        return ImageCallback.create();
    }

    public static ImageCallback createOptions() {
        return ImageCallback.create();
    }
}
