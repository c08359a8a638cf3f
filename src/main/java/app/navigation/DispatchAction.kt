/*
 * Runs one of two actions picked by kind, reading untyped constructor slots whose meaning depends
 * on kind. Kind 0 passes each entry in the state's f.a value to state.a, with a verbose log when
 * FragmentNavigator.n() is true. Kind 1 builds a ClientConfig from each pending factory of a
 * RequestTracker, reduces them to one Result, and calls the success or error callback. Any other
 * kind does nothing.
 */
package app.navigation

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import app.auth.listeners.AuthFragmentResultHandler
import app.auth.listeners.FinishActivityAction
import app.auth.listeners.GuestFragmentResultHandler
import app.client.ApiVersion
import app.client.ClientConfig
import app.logging.logError
import app.outcome.ErrorOutcome
import app.results.flatten
import app.tracking.RequestTracker
import app.ui.ConnectivityChangeListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixravel.auth.views.AuthFragment
import com.ixravel.auth.views.GuestFragment
import com.ixravel.base.BaseActivity
import com.ixravel.verification.views.CodeDialogFragment
import com.ixravel.verification.views.VerifyCodeDialogFragment
import app.cart.CartHelper
import registry.TaskDispatcher

internal class DispatchAction(
    private val target: Any?,        // unused | RequestTracker | AuthFragment | GuestFragment
    private val arg1: Any?,          // NavigatorState | success callback | customer id | customer id
    private val arg2: Any?,          // FragmentNavigator | error callback | email | email
    private val arg3: Any?,          // Fragment | ApiVersion | password | password
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Slots that do not match the kind fail these casts with ClassCastException. The
                // fragment is used only in the log text.
                val state = arg1 as NavigatorState
                val navigator = arg2 as FragmentNavigator
                val fragment = arg3 as Fragment
                state.f.a.value.forEach { entry ->
                    if (androidx.navigation.fragment.FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared")
                    }
                    state.a(entry)
                }
            }

            1 -> {
                val requestTracker = target as RequestTracker
                // Each factory is built inside runCatching, so one failing provider yields a
                // failed Result instead of throwing. flatten reduces the list to the single Result
                // tested below.
                val result = requestTracker.pending.value.map { factory ->
                    val version = arg3 as ApiVersion
                    val provider = factory.provider
                    runCatching {
                        // The client is built for the given API version. Configuration,
                        // credentials and environment are each read as the current value of the
                        // provider's nested value holder.
                        ClientConfig(
                            provider.forVersion(version).build(),
                            provider.configuration.value.value,
                            provider.credentials.value.value,
                            provider.environment.value.value
                        )
                    }
                }.flatten()
                val onSuccess = arg1 as (Any?) -> Any?
                val error = result.exceptionOrNull()
                // On success the callback gets the combined value. On failure the error callback
                // gets ErrorOutcome.INSTANCE, not the exception, and only logError sees the
                // exception.
                if (error == null) {
                    onSuccess.invoke(result.getOrNull())
                } else {
                    (arg2 as (Any?) -> Any?).invoke(ErrorOutcome.INSTANCE)
                    logError(error)
                }
            }

        }
    }
}
