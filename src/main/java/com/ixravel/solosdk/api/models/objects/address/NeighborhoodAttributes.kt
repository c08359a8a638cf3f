/*
 * Holds a name, its localized form, coordinates and optional details; Gson reads the localized
 * fields from hyphenated JSON keys.
 */
package com.ixravel.solosdk.api.models.objects.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NeighborhoodAttributes(
    val name: String,
    @SerializedName("name-localized")
    @Expose
    val nameLocalized: String,
    val lat: Double,
    val lng: Double,
    val details: String? = "",
    @SerializedName("details-localized")
    @Expose
    val detailsLocalized: String? = ""
)
