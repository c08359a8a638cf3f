package app.providers;

import app.inject.ProviderHandler;
import inject.ValueProvider;

/**
 * A provider that is EMPTY until provide() (DispatchRunnable kind 11) sets its delegate once and
 * hands it to the waiting handler.
 */
public class OptionalValueProvider<T> implements ValueProvider<T> {
    public static final ValueProvider<Object> EMPTY = () -> null;

    public ProviderHandler<T> handler;
    public volatile ValueProvider<T> delegate;

    @SuppressWarnings("unchecked")
    public OptionalValueProvider(ProviderHandler<T> handler) {
        this.handler = handler;
        this.delegate = (ValueProvider<T>) (ValueProvider<?>) EMPTY;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
