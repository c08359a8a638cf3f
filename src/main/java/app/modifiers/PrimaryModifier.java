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
