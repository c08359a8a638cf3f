package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.annotations.SerializedName

/**
 * Body of the endpoint that sends a verification code again: the customer and the mobile number
 * the code goes to
 */
data class ResendSMSBody(
    @SerializedName("customer-id") val customerId: String,
    val mobile: String
)
