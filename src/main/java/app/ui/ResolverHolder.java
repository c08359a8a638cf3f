package app.ui;

/**
 * The resolvers that ModifierItemDao's modifier-selection form keeps.
 */
public final class ResolverHolder {
}
