package analyticsapi;

/** The analytics connection an experiment logs through (see AnalyticsLogger). */
public interface AnalyticsProvider {
}
