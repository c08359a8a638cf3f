/*
 * Base for metric sources that report a count and a timestamp.
 */
package jobs;

import metricsource.MetricSource;

public abstract class AbstractMetric implements MetricSource {
    public abstract int getCount();

    public abstract long getTimestamp();
}
