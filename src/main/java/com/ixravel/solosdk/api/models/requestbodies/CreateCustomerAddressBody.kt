package com.ixravel.solosdk.api.models.requestbodies

import com.google.gson.annotations.SerializedName

/**
 * Body of the endpoint that saves a customer address; the last fields are parts of a full
 * address, empty when the address comes from the map
 */
data class CreateCustomerAddressBody @JvmOverloads constructor(
    val type: String?,
    val label: String?,
    val country: String?,
    val area: String?,
    val block: String?,
    val street: String?,
    val building: String?,
    val line1: String?,
    val lat: Double?,
    @SerializedName("long") val longt: Double?,
    val telephone: String?,
    val instructions: String?,
    val avenue: String? = "",
    val floor: String? = "",
    val flat: String? = "",
    val house: String? = "",
    val landmark: String? = ""
)
