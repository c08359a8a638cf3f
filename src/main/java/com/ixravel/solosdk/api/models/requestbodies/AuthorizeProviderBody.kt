package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the endpoint that links a loyalty provider to the customer
 */
data class AuthorizeProviderBody(
    val customer: Int,
    val mobile: String
)
