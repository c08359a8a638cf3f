package flow.core

import flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Runs [block] on a [SafeCollector] wrapping the downstream collector, then delegates
 * collection to [upstream].
 */
class SafeFlow<T>(
    val block: suspend FlowCollector<T>.() -> Unit,
    val upstream: Flow<T>
) : Flow<T> {
    /**
     * The finally releases the intercepted continuation even when block throws.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.block()
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Reached only when block returns normally; upstream is collected with the original
        // collector, not the wrapper.
        upstream.collect(collector)
    }
}
