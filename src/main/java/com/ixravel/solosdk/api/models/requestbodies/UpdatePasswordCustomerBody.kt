package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the endpoint that sets a new password
 */
data class UpdatePasswordCustomerBody(
    val password: String
)
