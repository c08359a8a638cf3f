package com.ixravel.solosdk.api.models.requestbodies

/**
 * Body of the endpoint that edits a saved address
 */
data class UpdateCustomerAddressBody(
    val label: String?,
    val telephone: String?,
    val instructions: String?
)
