package app.telemetry;

/**
 * The screen orientation a config event records.
 */
public enum Orientation {
    Portrait, Landscape
}
