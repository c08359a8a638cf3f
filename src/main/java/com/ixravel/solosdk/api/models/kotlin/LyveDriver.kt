/*
 * Carries the same Gson-mapped fields as Driver, plus a Bearing nested in the same object.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * The bearing sits inside the driver here, whereas DeliveryDriver holds Bearing and Driver side by
 * side; each field defaults to null.
 */
data class LyveDriver(
    @SerializedName("name") val name: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("photo-url") val photoURL: String? = null,
    @SerializedName("vehicle-description") val vehicleDescription: String? = null,
    @SerializedName("license-plate") val licensePlate: String? = null,
    @SerializedName("bearing") val bearing: Bearing? = null
)
