package app.inject;

import inject.ValueProvider;

/**
 * Gets the provider an OptionalValueProvider was waiting for.
 */
public interface ProviderHandler<T> {
    void handle(ValueProvider<T> provider);
}
