package x5;

/**
 * How stable a device signal is over time.
 */
public enum Stability {
    STABLE,
    OPTIMAL,
    UNIQUE
}
