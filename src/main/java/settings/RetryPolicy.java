package settings;

import app.facebook.BackoffSettings;

/**
 * Settings with their expiry time, session limits, feature switches and on-demand upload limits.
 */
public class RetryPolicy {
    public final long expiresAtMillis;
    public final BackoffSettings session;
    public final PolicyOptions features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public RetryPolicy(long expiresAtMillis, BackoffSettings session, PolicyOptions features,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
