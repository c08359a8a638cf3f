/* Stand-in for the library-internal result type merged into ModifierItemDao's modifier-selection role (the sources name neither it nor its library): what selectModifier answers. */
package app.results;

/**
 * What ModifierItemDao.selectModifier picks: the primary, secondary or fallback modifier.
 */
public abstract class ModifierResult {
}
