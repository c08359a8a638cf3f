/*
 * Immutable throttle settings: an enabled flag plus minDelay and maxDelay, stored as given with no
 * check on their order.
 */
package app.config;

public final class ThrottleConfig {
    public final boolean enabled;
    public final double minDelay;
    public final double maxDelay;

    public ThrottleConfig(boolean enabled, double minDelay, double maxDelay) {
        this.enabled = enabled;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
    }
}
