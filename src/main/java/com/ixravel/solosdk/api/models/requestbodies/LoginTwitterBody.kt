package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the Twitter sign-in endpoint
 */
data class LoginTwitterBody(
    val provider: Int,
    val token: String,
    val secret: String
)
