/*
 * Coroutine body that, when run, reads the status listener through the owner's reporter delegate.
 */
package app.bitmappool

import kotlin.jvm.internal.e0_2
import kotlinx.coroutines.CoroutineScope

class StatusReportCoroutine(
    private val owner: AddAddressListener,
    private val ref: e0_2,
    private val timestamp: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.reporter.delegate.statusListener
    }
}
