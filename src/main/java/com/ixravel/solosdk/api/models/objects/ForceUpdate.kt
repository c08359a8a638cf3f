package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/** Whether the store asks for a newer app version, per platform. */
class ForceUpdate : Serializable {
    @JvmField @SerializedName("android") var android: AndroidForceUpdate? = null

    fun parse(obj: JSONObject?): ForceUpdate {
        obj?.optJSONObject("android")?.let { android = AndroidForceUpdate().parse(it) }
        return this
    }

    fun getAndroid(): AndroidForceUpdate? = android
    fun setAndroid(value: AndroidForceUpdate?) { android = value }
}
