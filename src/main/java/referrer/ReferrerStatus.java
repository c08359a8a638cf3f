package referrer;

/**
 * How the install referrer lookup ended.
 */
public enum ReferrerStatus {
    Ok, NotGathered, TimedOut, ServiceUnavailable, FeatureNotSupported, DeveloperError, MissingDependency, Other
}
