/* Stand-in for a library-internal holder merged into ModifierItemDao's modifier-selection role (the sources name neither it nor its library): only the type its constructor keeps. */
package app.ui;

/**
 * The resolvers that ModifierItemDao's modifier-selection form keeps.
 */
public final class ResolverHolder {
}
