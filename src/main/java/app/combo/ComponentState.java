package app.combo;

/**
 * The component page a ComponentModifierAdapter belongs to; item clicks reach the page through it.
 */
public final class ComponentState {
    public final ComboMealFragment fragment;

    public ComponentState(ComboMealFragment fragment) {
        this.fragment = fragment;
    }
}
