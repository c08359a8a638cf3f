package parcels;

/**
 * Parcel helpers of the delegate proxies; value is read to load the class before a parcel is built.
 */
public final class ParcelUtil {
    public static final int value = 0;

    private ParcelUtil() {
    }
}
