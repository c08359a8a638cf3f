/*
 * Immutable pair of a numeric value and its text label, with no behavior.
 */
package app.config;

public final class LabeledValue {
    public final double value;
    public final String label;

    public LabeledValue(double value, String label) {
        this.value = value;
        this.label = label;
    }
}
