package inject;

/**
 * Supplies a value each time get() is called (the dependency-injection provider role).
 */
public interface ValueProvider<T> {
    T get();
}
