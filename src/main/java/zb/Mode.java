package zb;

/**
 * A configuration mode.
 */
public enum Mode {
    DEFAULT
}
