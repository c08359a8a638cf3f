/*
 * Holds a position and an eta, read from JSON by Gson, with every field optional.
 */
package com.ixravel.solosdk.api.models.kotlin

import com.google.gson.annotations.SerializedName

/**
 * The JSON key long fills lng.
 */
data class Bearing(
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("long") val lng: String? = null,
    @SerializedName("eta") val eta: Int? = null
)
