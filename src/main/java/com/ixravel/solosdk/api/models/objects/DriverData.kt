package com.ixravel.solosdk.api.models.objects

import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** A driver's position as the tracking messages send it. */
class DriverData : Serializable {
    @JvmField var id: Int = 0
    @JvmField var latitude: Double = 0.0
    @JvmField var longitude: Double = 0.0
    @JvmField var mobile: String = ""

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): DriverData {
            val data = DriverData()
            data.id = JSONObjectExt.toInt(obj, "id")
            data.latitude = JSONObjectExt.toDouble(obj, "latitude")
            data.longitude = JSONObjectExt.toDouble(obj, "longitude")
            data.mobile = JSONObjectExt.toString(obj, "mobile")
            return data
        }
    }

    fun getId(): Int = id
    fun setId(value: Int) { id = value }
    fun getLatitude(): Double = latitude
    fun setLatitude(value: Double) { latitude = value }
    fun getLongitude(): Double = longitude
    fun setLongitude(value: Double) { longitude = value }
    fun getMobile(): String = mobile
    fun setMobile(value: String) { mobile = value }
}
