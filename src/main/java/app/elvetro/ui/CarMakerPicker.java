package app.elvetro.ui;

/**
 * A dialog that picks a car maker from a CarOptionAdapter's rows.
 */
public interface CarMakerPicker {
}
