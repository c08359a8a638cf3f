package app.providers;

import java.util.Set;

import inject.ValueProvider;

/**
 * A set of values from providers: providers queue until the values exist (DispatchRunnable
 * kind 12).
 */
public class LazyProviderSet<T> {
    public Set<ValueProvider<T>> providers;
    public volatile Set<T> values;

    public LazyProviderSet(Set<ValueProvider<T>> providers) {
        this.providers = providers;
    }
}
