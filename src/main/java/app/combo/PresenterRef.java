/*
 * Holds one ComboSelectionListener, fixed when the object is built.
 */
package app.combo;

public final class PresenterRef {
    public final ComboSelectionListener presenter;

    public PresenterRef(ComboSelectionListener paramComboSelectionListener) {
        this.presenter = paramComboSelectionListener;
    }
}
