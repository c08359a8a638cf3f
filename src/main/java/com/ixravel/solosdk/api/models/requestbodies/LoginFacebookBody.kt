package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the Facebook sign-in endpoint
 */
data class LoginFacebookBody(
    val provider: Int,
    val token: String
)
