package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.annotations.SerializedName

/**
 * Body of the sign-up endpoint
 */
data class CreateCustomerBody(
    val username: String,
    val password: String,
    @SerializedName("first-name") val firstname: String,
    @SerializedName("last-name") val lastname: String,
    val mobile: String,
    val email: String,
    val status: String,
    @SerializedName("account-type") val accountType: String,
    @SerializedName("birth-date") val birthDate: String
)
