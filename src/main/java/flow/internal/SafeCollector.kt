package flow.internal

import app.auth.listeners.AuthResultHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Wraps a collector and checks that each value is emitted in the context it is collected in
 * (AuthResultHandler mode 1 counts the matching elements of the emitting context).
 */
class SafeCollector<T>(val collector: FlowCollector<T>, val collectContext: CoroutineContext) : FlowCollector<T> {
    val collectContextSize = collectContext.fold(0) { count, _ -> count + 1 }

    override suspend fun emit(value: T) {
        val context = coroutineContext
        val result = context.fold(0) { count, element -> AuthResultHandler(this, 1).invoke(count, element) as Int }
        check(result == collectContextSize) {
            "Flow invariant is violated: flow was collected in $collectContext, but emission happened in $context"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {}
}
