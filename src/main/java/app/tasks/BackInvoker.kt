package app.tasks

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/** The back dispatcher of a component activity (DispatchRunnable kind 0). */
typealias Priority = OnBackPressedDispatcher

/**
 * Hands the platform's back-invoked callbacks (API 33) to [dispatcher]. activity 1.2.4 has no
 * such hook, so there is nothing to attach.
 */
fun ComponentActivity.addObserverForBackInvoker(dispatcher: Priority) {
}
