package ipc;

/**
 * Parcel helpers of the service proxies; value is read to load the class before a parcel is built.
 */
public final class ParcelHelper {
    public static final int value = 0;

    private ParcelHelper() {
    }
}
