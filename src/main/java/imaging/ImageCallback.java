package imaging;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide request options the app loads its images with (menu items, categories, icons,
 * preloads): Glide's defaults, sized by withSize where a caller fixes the size.
 */
public final class ImageCallback extends RequestOptions {
    private static final ImageCallback INSTANCE = new ImageCallback();

    public static ImageCallback getInstance() {
        return INSTANCE;
    }

    public static ImageCallback create() {
        return new ImageCallback();
    }

    public static ImageCallback defaultOptions() {
        return new ImageCallback();
    }

    public static ImageCallback requestOptions() {
        return new ImageCallback();
    }

    public static ImageCallback itemOptions() {
        return new ImageCallback();
    }

    public static ImageCallback iconOptions() {
        return new ImageCallback();
    }

    public static ImageCallback forItem() {
        return new ImageCallback();
    }

    public static ImageCallback forCategory() {
        return new ImageCallback();
    }

    public static ImageCallback crossFade() {
        return new ImageCallback();
    }

    public static ImageCallback createTransition() {
        return new ImageCallback();
    }

    public static ImageCallback getTransition() {
        return new ImageCallback();
    }

    /** These options with the image loaded at width x height pixels. */
    public ImageCallback withSize(int width, int height) {
        return (ImageCallback) override(width, height);
    }
}
