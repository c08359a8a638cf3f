package app.auth.listeners

import androidx.credentials.ClearCredentialStateRequest
import com.ixravel.auth.views.AuthFragment
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * ClearCredentialsAction
 *
 * Asks the credential manager of the [AuthFragment] to clear the credential state.
 * Any exception thrown, including an uninitialized credential manager, is caught and its
 * message is logged via [ErrorLogger.log].
 *
 * @property binder The host [AuthFragment] holding the credential manager.
 */
class ClearCredentialsAction(val binder: AuthFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val clearRequest = ClearCredentialStateRequest()
            // Suspends until the credential state is cleared; the scope parameter is not used.
            binder.credentialManager.clearCredentialState(clearRequest)
        } catch (e: Exception) {
            // Failures are only logged, so the Exception never reaches the caller.
            ErrorLogger.log("Failed to clear credential state: " + e.message)
        }
    }
}
