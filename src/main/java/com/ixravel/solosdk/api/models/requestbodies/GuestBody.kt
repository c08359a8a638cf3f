package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.annotations.SerializedName

/**
 * Body of the guest customer endpoint
 */
data class GuestBody(
    @SerializedName("first-name") val firstname: String,
    @SerializedName("last-name") val lastname: String,
    val mobile: String
)
