/*
 * Supplies a coroutine dispatcher on demand: kind 0 returns Dispatchers.IO and any other kind
 * returns Dispatchers.Main.
 */
package app.cart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SingletonLambda(private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    companion object {
        /**
         * Shared instances, so callers can reuse one instead of building new ones.
         */
        val ZERO_ARG = SingletonLambda(0)
        val ONE_ARG = SingletonLambda(1)
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return kotlinx.coroutines.Dispatchers.IO
            else -> {
                return kotlinx.coroutines.Dispatchers.Main
            }
        }
    }
}
