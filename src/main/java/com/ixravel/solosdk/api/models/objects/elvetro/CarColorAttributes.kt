/*
 * Car color details for Gson: the timestamps use hyphenated JSON keys, while name, color and label
 * match by property name.
 */
package com.ixravel.solosdk.api.models.objects.elvetro

import com.google.gson.annotations.SerializedName

class CarColorAttributes {
    @SerializedName("created-at")
    var createdAt : String= ""
    @SerializedName("updated-at")
    var updatedAt : String= ""
    var name : String = ""
    var color : String= ""
    var label : String= ""
}
