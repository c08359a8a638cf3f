package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** Opening and closing time of one day ("HH:mm"). */
data class OpeningHours(
    @JvmField @SerializedName("open") var open: String = "",
    @JvmField @SerializedName("closed") var closed: String = ""
) : Serializable {
    fun parse(obj: JSONObject?): OpeningHours {
        obj?.let {
            open = JSONObjectExt.toString(it, "open")
            closed = JSONObjectExt.toString(it, "closed")
        }
        return this
    }

    fun getOpen(): String = open
    fun setOpen(value: String) { open = value }
    fun getClosed(): String = closed
    fun setClosed(value: String) { closed = value }
}
