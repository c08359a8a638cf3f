@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package scope

import kotlinx.coroutines.AbstractCoroutine
import kotlin.coroutines.CoroutineContext

/** The coroutine of a coroutine scope block: flow context checks walk through it to its parent job. */
open class ScopeCoroutine<in T>(context: CoroutineContext) : AbstractCoroutine<T>(context, true, true)
