/* Stand-in for a library-internal value merged into ModifierItemDao's modifier-selection role (the sources name neither it nor its library): the named primary that selectModifier picks. */
package app.modifiers;

import app.results.ModifierResult;

/**
 * The primary modifier of ModifierItemDao.selectModifier, picked while its name is not empty.
 */
public final class PrimaryModifier extends ModifierResult {
    public final String name;

    public PrimaryModifier(String name) {
        this.name = name;
    }
}
