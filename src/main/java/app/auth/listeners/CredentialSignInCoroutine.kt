package app.auth.listeners

import com.ixravel.auth.views.AuthFragment
import d0.j_2
import d0.w_2
import e0.g_2

// Requests a credential for the fragment and hands the response back to it; credential errors are ignored.
suspend fun credentialSignIn(fragment: AuthFragment, credentialRequest: w_2) {
    // Only g_2 is swallowed; any other exception, including one thrown by handleCredentialResult,
    // reaches the caller.
    try {
        // Fails fast when the fragment's credential manager has not been initialised yet.
        fragment.credentialManager
        val signInResult = j_2.b(fragment.requireContext(), credentialRequest)
        fragment.handleCredentialResult(signInResult)
    } catch (e: g_2) {}
}
