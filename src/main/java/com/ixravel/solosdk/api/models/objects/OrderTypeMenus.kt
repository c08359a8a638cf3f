/*
 * Gson model pairing an order type string with a menu id and URI; the JSON key uri maps to
 * menuUri.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

data class OrderTypeMenus(

    @SerializedName("type")
    var type : String = "",

    @SerializedName("id")
    var id: String = "",

    @SerializedName("uri")
    var menuUri: String = ""
)
