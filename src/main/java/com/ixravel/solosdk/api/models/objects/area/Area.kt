/*
 * Area record whose Gson names map "latitude", "longitude" and "area" to shorter properties.
 */
package com.ixravel.solosdk.api.models.objects.area

import com.google.gson.annotations.SerializedName

class Area {

    @SerializedName("longitude")
    var long: Double = 0.0

    @SerializedName("latitude")
    var lat: Double = 0.0

    var id: String = ""

    @SerializedName("area")
    var name: String = ""
}
