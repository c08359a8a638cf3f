/*
 * Receives the colour chosen in the colour dialog, and its closing.
 */
package app.elvetro.dialog;

public interface CarColorCallback {
    void onColorSelected(String color);
    void onClose();
}
