package app.elvetro.ui;

/**
 * A dialog that picks a car colour from a CarOptionAdapter's rows.
 */
public interface CarColorPicker {
}
