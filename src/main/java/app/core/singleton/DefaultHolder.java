/*
 * Exposes one shared DefaultHolder, created when the class is initialized.
 */
package app.core.singleton;

public final class DefaultHolder extends SingletonBase {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
