/*
 * Gson-mapped price for a location, tagged with a menu template code; every field has a default
 * and may be null.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

data class LocationPrice(

    @SerializedName("location")
    var location: Int? = 0,

    @SerializedName("price")
    var price: Double? = 0.0,


    @SerializedName("menu-template-code")
    var menuTemplateCode: String? = ""
)
