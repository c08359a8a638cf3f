package com.ixravel.solosdk.api.models.objects.store

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** The delivery area of a store and its minimum order. */
class DeliveryArea : Serializable {
    @JvmField @SerializedName("minimum-order-amount") var minimumOrderAmount: Double? = null

    fun parse(obj: JSONObject): DeliveryArea {
        if (obj.has("minimum-order-amount")) minimumOrderAmount = JSONObjectExt.toDouble(obj, "minimum-order-amount")
        return this
    }

    fun getMinimumOrderAmount(): Double? = minimumOrderAmount
    fun setMinimumOrderAmount(value: Double?) { minimumOrderAmount = value }
}
