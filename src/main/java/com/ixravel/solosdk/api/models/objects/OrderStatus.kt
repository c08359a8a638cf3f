package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** A status an order passes through, by sequence (see OrderStatusType). */
class OrderStatus : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("code") var code: String = ""
    @JvmField @SerializedName("description") var description: String = ""
    @JvmField @SerializedName("sequence") var sequence: Int = 0
    @JvmField @SerializedName("time") var time: String? = null
    @JvmField @SerializedName("done") var isDone: Boolean = false

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): OrderStatus {
            val status = OrderStatus()
            status.id = JSONObjectExt.toString(obj, "id")
            val attrs = obj.optJSONObject("attributes") ?: obj
            status.code = JSONObjectExt.toString(attrs, "code")
            status.description = JSONObjectExt.toString(attrs, "description")
            status.sequence = JSONObjectExt.toInt(attrs, "sequence")
            status.time = JSONObjectExt.toString(attrs, "time")
            status.isDone = JSONObjectExt.toBoolean(attrs, "done")
            return status
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getCode(): String = code
    fun setCode(value: String) { code = value }
    fun getDescription(): String = description
    fun setDescription(value: String) { description = value }
    fun getSequence(): Int = sequence
    fun setSequence(value: Int) { sequence = value }
    fun getTime(): String? = time
    fun setTime(value: String?) { time = value }
    fun isDone(): Boolean = isDone
    fun setDone(value: Boolean) { isDone = value }
}
