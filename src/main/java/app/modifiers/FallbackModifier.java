package app.modifiers;

import app.results.ModifierResult;

/**
 * The modifier ModifierItemDao.selectModifier picks when the others have no name.
 */
public final class FallbackModifier extends ModifierResult {
}
