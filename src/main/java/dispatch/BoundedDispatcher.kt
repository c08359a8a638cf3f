package dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A dispatcher that runs its queued tasks on [dispatcher], a bounded number at a time
 * (DispatchRunnable kind 27 drains the queue).
 */
abstract class BoundedDispatcher(@JvmField val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    /** The next queued task, or null when the queue is empty. */
    abstract fun nextTask(): Runnable?
}
