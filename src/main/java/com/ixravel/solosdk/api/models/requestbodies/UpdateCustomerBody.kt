package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.annotations.SerializedName

/**
 * Body of the profile update endpoint
 */
data class UpdateCustomerBody(
    @SerializedName("first-name") val firstname: String,
    @SerializedName("last-name") val lastname: String,
    val email: String,
    val mobile: String,
    @SerializedName("birth-date") val birthDate: String,
    val gender: String
)
