package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * How loaded images are cached: Glide's automatic disk cache strategy.
 */
public final class ImageCacheConfig {
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy DEFAULT_STRATEGY = DEFAULT;
    public static final DiskCacheStrategy CACHE_STRATEGY = DEFAULT;
    public static final DiskCacheStrategy cacheStrategy = DEFAULT;
    public static final DiskCacheStrategy transformation = DEFAULT;
    public static final RequestOptions optionsDigitalCoupons = new RequestOptions().diskCacheStrategy(DEFAULT);

    private ImageCacheConfig() {
    }
}
