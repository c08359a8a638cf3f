package app.results;

/**
 * What ModifierItemDao.selectModifier picks: the primary, secondary or fallback modifier.
 */
public abstract class ModifierResult {
}
