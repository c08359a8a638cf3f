package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the endpoint that changes the customer e-mail and mobile
 */
data class UpdateCustomerEmailMobileBody(
    val email: String,
    val mobile: String
)
