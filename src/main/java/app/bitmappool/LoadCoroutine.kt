/*
 * Coroutine body that calls AddAddressListener.load with the owner and the owner's own key.
 */
package app.bitmappool

import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(private val owner: AddAddressListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AddAddressListener.load(owner, owner.key)
    }
}
