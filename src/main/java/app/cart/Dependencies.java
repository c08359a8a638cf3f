/*
 * Supplies coroutine dispatchers to the cart code through two Kotlin lazies, each built by a
 * SingletonLambda supplier on first access and only once, even under concurrent access. The
 * background dispatcher is exposed under five method names that all return the same instance.
 */
package app.cart;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class Dependencies {
    public final Lazy apiLazy = LazyKt.lazy(SingletonLambda.Companion.getONE_ARG());
    public final Lazy repositoryLazy = LazyKt.lazy(SingletonLambda.Companion.getZERO_ARG());

    public final CoroutineDispatcher getRepository() {
        // Casts the lazy's value, so a supplier that produces anything other than a
        // CoroutineDispatcher fails here with a ClassCastException.
        return (CoroutineDispatcher) repositoryLazy.getValue();
    }

    /**
     * Background (IO) dispatcher, under the names the combo screens use.
     */
    public final CoroutineDispatcher ioDispatcher() {
        return getRepository();
    }

    public final CoroutineDispatcher dispatcher() {
        return getRepository();
    }

    public final CoroutineDispatcher getDispatcher() {
        return getRepository();
    }

    public final CoroutineDispatcher context() {
        return getRepository();
    }

    /**
     * The main-thread dispatcher, created on first use.
     */
    public final Lazy<CoroutineDispatcher> getLazyContext() {
        return (Lazy<CoroutineDispatcher>) apiLazy;
    }
}
