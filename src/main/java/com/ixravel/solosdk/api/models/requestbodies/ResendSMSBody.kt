package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the endpoint that sends a verification code again
 */
data class ResendSMSBody(
    val mobile: String,
    val type: String
)
