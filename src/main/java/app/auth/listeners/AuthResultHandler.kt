package app.auth.listeners

import android.os.Bundle
import app.cart.SessionStore
import com.ixravel.auth.views.AuthFragment
import flow.internal.SafeCollector
import kotlinx.coroutines.Job
import logging.ErrorLogger
import scope.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * AuthResultHandler
 *
 * Mode 0 handles a `(String, Bundle)` fragment result for an [AuthFragment]: it passes the fragment
 * to [ErrorLogger.logOut] and, if the user is logged in according to [SessionStore.getInstance],
 * resets the login methods.
 *
 * Any other mode folds a coroutine context element against the collect context of a
 * [SafeCollector]: matching elements increase the count, a mismatch yields [Int.MIN_VALUE], and a
 * [Job] emitted from another coroutine raises an error.
 */
class AuthResultHandler(val owner: Any, val mode: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                first as String
                second as Bundle
                val this1 = owner as AuthFragment
                // logOut runs before the session check, so the check sees any change it makes.
                ErrorLogger.logOut(this1)
                if (SessionStore.getInstance().isLoggedIn) {
                    this1.resetLoginMethods()
                }
                return kotlin.Unit
            }
            else -> {
                // Fold accumulator: the count of matching elements so far, or Int.MIN_VALUE after
                // a mismatch.
                val count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (owner as SafeCollector<*>).collectContext[key]
                // Jobs are not compared by identity: an emission job nested in scope coroutines
                // under the collect job still matches.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines until the collecting job or another job is reached
                    var emissionParentJob = element as Job?
                    while (true) {
                        if (emissionParentJob == null) break
                        // Stops at the collect job, or at the first job that is not a
                        // ScopeCoroutine; only scope coroutines are walked through.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) break
                        emissionParentJob = emissionParentJob.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                                "Flow invariant is violated:\n" +
                                        "\t\tEmission from another coroutine is detected.\n" +
                                        "\t\tChild of ${emissionParentJob}, expected child of ${collectJob}.\n" +
                                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job is counted only when the collect context also has one.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other element must be the identical instance in the collect context; e.g. a
                // different dispatcher gives Int.MIN_VALUE.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
