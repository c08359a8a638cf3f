package flow.core

import flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Passes the elements of [source] through a [CountCollector] that counts them against [step].
 * In modes other than 0, collection may end early through an [AbortFlowException] raised for
 * this collector.
 */
class CountFlow<T>(
    val source: Flow<T>,
    val mode: Int
) : Flow<T> {
    val step = 1

    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> {
                val innerCounter = Ref.IntRef()
                // Mode 0 has no catch, so any AbortFlowException reaches the caller.
                source.collect(CountCollector(innerCounter, step, collector, 0))
            }
            else -> {
                try {
                    source.collect(CountCollector(Ref.IntRef(), step, collector, 1))
                } catch (e : AbortFlowException){
                    // Only an abort owned by this downstream collector ends collection quietly;
                    // aborts owned by other collectors propagate.
                    if(e.owner!== collector)
                        throw e
                }
            }
        }
    }
}
