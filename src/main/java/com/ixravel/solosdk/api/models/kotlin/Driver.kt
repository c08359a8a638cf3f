/*
 * Maps driver contact and vehicle details from hyphenated JSON keys through Gson.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so absent keys leave it empty.
 */
data class Driver(
    @SerializedName("name") val name: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("photo-url") val photoURL: String? = null,
    @SerializedName("vehicle-description") val vehicleDescription: String? = null,
    @SerializedName("license-plate") val licensePlate: String? = null
)
