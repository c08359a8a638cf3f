package app.auth.listeners

import com.ixravel.auth.views.AuthFragment
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException

// Requests a credential for the fragment and hands the response back to it; credential errors are ignored.
suspend fun credentialSignIn(fragment: AuthFragment, credentialRequest: GetCredentialRequest) {
    // Only g_2 is swallowed; any other exception, including one thrown by handleCredentialResult,
    // reaches the caller.
    try {
        // Fails fast when the fragment's credential manager has not been initialised yet.
        fragment.credentialManager
        val signInResult = fragment.credentialManager.getCredential(fragment.requireContext(), credentialRequest)
        fragment.handleCredentialResult(signInResult)
    } catch (e: GetCredentialException) {}
}
