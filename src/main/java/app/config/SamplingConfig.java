/*
 * Immutable sampling settings: an enabled flag, minDelay and maxDelay stored with no check on
 * their order, and a RequestTracker of rules held by reference.
 */
package app.config;

import app.tracking.RequestTracker;

public final class SamplingConfig {
    public final boolean enabled;
    public final double minDelay;
    public final double maxDelay;
    public final RequestTracker rules;

    public SamplingConfig(boolean enabled, double minDelay, double maxDelay, RequestTracker rules) {
        this.enabled = enabled;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.rules = rules;
    }
}
