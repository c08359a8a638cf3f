/* Stand-in for the library-internal lazy initializer merged into ModifierItemDao's modifier-selection role (the sources name neither it nor its library): builds its three values. */
package app.modifiers;

import kotlin.jvm.functions.Function0;

/**
 * Builds ModifierItemDao's lazy modifiers: id 0 the fallback, 1 the primary, 2 the secondary
 * (the primary and secondary with empty names).
 */
public final class ModifierInitializer implements Function0<Object> {
    public final Object owner;
    public final int id;

    public ModifierInitializer(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return new FallbackModifier();
            case 1:
                return new PrimaryModifier("");
            default:
                return new SecondaryModifier("");
        }
    }
}
