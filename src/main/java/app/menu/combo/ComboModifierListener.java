package app.menu.combo;

/**
 * Ties a combo row's modifier list to that row: the combo adapter, the row position and the row's
 * component, read by ModifierSelector to find the presenter's copy.
 */
public final class ComboModifierListener {
    public final Object comboAdapter;
    public final int comboPosition;
    public final Object components;

    public ComboModifierListener(Object comboAdapter, int comboPosition, Object components) {
        this.comboAdapter = comboAdapter;
        this.comboPosition = comboPosition;
        this.components = components;
    }
}
