package metricsource;

/**
 * Something the tracker reads a metric from.
 */
public interface MetricSource {
}
