/*
 * Pairs an optional Bearing with an optional Driver, both nested objects read by Gson.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

data class DeliveryDriver(
    @SerializedName("bearing") val bearing: Bearing? = null,
    @SerializedName("driver") val driver: Driver? = null
)
