package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** The app's theme colours as the backend sets them. */
data class Theme(
    @JvmField @SerializedName("primary-color") var primaryColor: String = "",
    @JvmField @SerializedName("secondary-color") var secondaryColor: String = ""
) : Serializable {
    fun parse(obj: JSONObject?): Theme {
        obj?.let {
            primaryColor = JSONObjectExt.toString(it, "primary-color")
            secondaryColor = JSONObjectExt.toString(it, "secondary-color")
        }
        return this
    }

    fun getPrimaryColor(): String = primaryColor
    fun setPrimaryColor(value: String) { primaryColor = value }
    fun getSecondaryColor(): String = secondaryColor
    fun setSecondaryColor(value: String) { secondaryColor = value }
}
