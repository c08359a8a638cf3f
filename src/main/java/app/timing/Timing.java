package app.timing;

/**
 * Time helpers of the tracker SDK.
 */
public final class Timing {
    private Timing() {
    }

    /** Seconds since the given time in milliseconds, e.g. 1.5 for 1500 ms ago. */
    public static double secondsSince(long timeMillis) {
        return (System.currentTimeMillis() - timeMillis) / 1000.0;
    }
}
