package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the sign-in endpoint
 */
data class LoginBody(
    val username: String,
    val password: String
)
