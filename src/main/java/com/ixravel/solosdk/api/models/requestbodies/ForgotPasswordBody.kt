package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the forgot-password endpoint: the mobile number to send the reset code to
 */
data class ForgotPasswordBody(
    val mobile: String
)
