/*
 * Keeps a suspended call's block, stateRef, result and label between resumptions. Each resume
 * stores the result, sets the sign bit of label and re-enters Suspensions.runTimed with itself.
 */
package app.utils

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.f0_2
import coroutines.SuspendingContinuation
import timing.Suspensions

class SuspendContinuation(completion: Continuation<Any?>) :
    SuspendingContinuation(completion) {
    lateinit var block: Function2<Any?, Any?, Any?>
    lateinit var stateRef: f0_2
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return Suspensions.runTimed(0L, null, this)
    }
}
