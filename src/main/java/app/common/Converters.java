package app.common;

/**
 * The converters that ModifierItemDao's modifier-selection form keeps.
 */
public final class Converters {
}
