package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the endpoint that checks a verification code
 */
data class CustomerSMSVerificationBody(
    val code: String
)
