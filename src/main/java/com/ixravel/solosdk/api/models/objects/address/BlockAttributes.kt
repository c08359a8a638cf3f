/*
 * Holds a block's name, localized name, coordinates and optional details; Gson reads the localized
 * fields from hyphenated keys.
 */
package com.ixravel.solosdk.api.models.objects.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BlockAttributes(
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
