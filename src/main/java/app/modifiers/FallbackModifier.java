/* Stand-in for a library-internal value merged into ModifierItemDao's modifier-selection role (the sources name neither it nor its library): the fallback that selectModifier picks. */
package app.modifiers;

import app.results.ModifierResult;

/**
 * The modifier ModifierItemDao.selectModifier picks when the others have no name.
 */
public final class FallbackModifier extends ModifierResult {
}
