package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.annotations.SerializedName

/**
 * Body of the endpoint that changes the password of the signed-in customer
 */
data class UpdateCustomerPasswordBody(
    @SerializedName("old-password") val oldPassword: String,
    val password: String
)
