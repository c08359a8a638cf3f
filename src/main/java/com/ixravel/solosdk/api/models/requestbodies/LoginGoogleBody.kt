package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the Google sign-in endpoint
 */
data class LoginGoogleBody(
    val provider: Int,
    val token: String
)
