/*
 * Holds a street's name, coordinates and optional details, with Gson reading the localized
 * variants from hyphenated JSON keys.
 */
package com.ixravel.solosdk.api.models.objects.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StreetAttributes(
    val name: String,
    @Expose
    @SerializedName("name-localized")
    val nameLocalized: String,
    val lat: Double,
    val lng: Double,
    val details: String? = "",
    @Expose
    @SerializedName("details-localized")
    val detailsLocalized: String? = ""
)
