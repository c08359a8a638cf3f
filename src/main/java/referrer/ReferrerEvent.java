/*
 * Builds referrer events from an install source, a click timestamp in seconds and a status,
 * stamped with the current time.
 */
package referrer;

public final class ReferrerEvent {
    public ReferrerEvent(long epochMillis, int installSource, double referrerClickTimestampSeconds, ReferrerStatus status, String installRefData, Long installBeginTimestampSeconds, Long installBeginTimestampServerSeconds) {
    }

    /**
     * epochMillis comes from System.currentTimeMillis at the call. The referrer string and both
     * install-begin timestamps are passed as null.
     */
    public static ReferrerEvent create(int installSource, double referrerClickTimestampSeconds, ReferrerStatus status) {
        return new ReferrerEvent(System.currentTimeMillis(), installSource, referrerClickTimestampSeconds, status, null, null, null);
    }
}
