package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import com.ixravel.solosdk.api.models.objects.store.DeliveryArea
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class StoreAttributes : Serializable {
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField var translatedName: Translated = Translated()
    @JvmField @SerializedName("image-uri") var image: String = ""
    @JvmField @SerializedName("telephone") var telephone: String = ""
    @JvmField @SerializedName("line1") var line1: String = ""
    @JvmField @SerializedName("lat") var lat: Double = 0.0
    @JvmField @SerializedName("long") var lng: Double = 0.0
    @JvmField @SerializedName("open") var open: Boolean = true
    @JvmField @SerializedName("open-deliver") var openDeliver: Boolean = true
    @JvmField @SerializedName("open-pickup") var openPickup: Boolean = true
    @JvmField @SerializedName("delivery-enabled") var deliveryEnabled: Int? = 1
    @JvmField @SerializedName("pickup-enabled") var pickupEnabled: Int? = 1
    @JvmField @SerializedName("elvetro-enabled") var elvetroEnabled: Int? = 0
    @JvmField @SerializedName("delivery-area") var deliveryArea: DeliveryArea? = null
    @JvmField var distance: Double? = 0.0

    @JvmField @SerializedName("has-prompt-for-table-number") var hasPromptForTableNumber: Int = 0
    @JvmField @SerializedName("opening-hours-utc") var openingHoursUtc: List<OpeningHours>? = ArrayList()
    @JvmField @SerializedName("opening-hours-deliver") var openingHoursDeliver: List<OpeningHours> = ArrayList()
    @JvmField @SerializedName("opening-hours-pickup") var openingHoursPickup: List<OpeningHours> = ArrayList()
    @JvmField @SerializedName("promised-time-delta") var promisedTimeDelta: PromisedTimeDelta = PromisedTimeDelta()

    fun getPromisedTimeDelta(): PromisedTimeDelta = promisedTimeDelta

    /** The store name in a locale. */
    fun getName(locale: String?): String = translatedName.getValue(locale).ifEmpty { name }

    fun parse(obj: JSONObject?): StoreAttributes {
        obj?.let {
            val names = it.optJSONObject("name")
            if (names != null) {
                translatedName = Translated().parse(names)
                name = translatedName.english ?: ""
            } else {
                name = JSONObjectExt.toString(it, "name")
                translatedName = Translated(name, name, name)
            }
            image = JSONObjectExt.toString(it, "image-uri")
            telephone = JSONObjectExt.toString(it, "telephone")
            line1 = JSONObjectExt.toString(it, "line1")
            lat = JSONObjectExt.toDouble(it, "lat")
            lng = JSONObjectExt.toDouble(it, "long")
            open = JSONObjectExt.toBoolean(it, "open", true)
            openDeliver = JSONObjectExt.toBoolean(it, "open-deliver", true)
            openPickup = JSONObjectExt.toBoolean(it, "open-pickup", true)
            deliveryEnabled = JSONObjectExt.toInt(it, "delivery-enabled", 1)
            pickupEnabled = JSONObjectExt.toInt(it, "pickup-enabled", 1)
            elvetroEnabled = JSONObjectExt.toInt(it, "elvetro-enabled", 0)
            hasPromptForTableNumber = JSONObjectExt.toInt(it, "has-prompt-for-table-number")
            it.optJSONObject("delivery-area")?.let { area -> deliveryArea = DeliveryArea().parse(area) }
            openingHoursUtc = hours(it, "opening-hours-utc")
            openingHoursDeliver = hours(it, "opening-hours-deliver")
            openingHoursPickup = hours(it, "opening-hours-pickup")
            it.optJSONObject("promised-time-delta")?.let { d -> promisedTimeDelta = PromisedTimeDelta().apply { delivery = d.optInt("delivery"); pickup = d.optInt("pickup") } }
        }
        return this
    }

    /** A week of opening hours, sent as an array or as the text of one. */
    private fun hours(obj: JSONObject, key: String): List<OpeningHours> {
        val list = ArrayList<OpeningHours>()
        val array = obj.optJSONArray(key) ?: JSONObjectExt.toString(obj, key).let { if (it.startsWith("[")) JSONArray(it) else null }
        if (array != null) {
            for (i in 0 until array.length()) list.add(OpeningHours().parse(array.optJSONObject(i)))
        }
        return list
    }

    fun getName(): String = name
    fun setName(value: String) { name = value }
    fun getTranslatedName(): Translated = translatedName
    fun setTranslatedName(value: Translated) { translatedName = value }
    fun getImage(): String = image
    fun setImage(value: String) { image = value }
    fun getTelephone(): String = telephone
    fun setTelephone(value: String) { telephone = value }
    fun getLine1(): String = line1
    fun setLine1(value: String) { line1 = value }
    fun getLat(): Double = lat
    fun setLat(value: Double) { lat = value }
    fun getLng(): Double = lng
    fun setLng(value: Double) { lng = value }
    fun getOpen(): Boolean = open
    fun setOpen(value: Boolean) { open = value }
    fun getOpenDeliver(): Boolean = openDeliver
    fun setOpenDeliver(value: Boolean) { openDeliver = value }
    fun getOpenPickup(): Boolean = openPickup
    fun setOpenPickup(value: Boolean) { openPickup = value }
    fun getDeliveryEnabled(): Int? = deliveryEnabled
    fun setDeliveryEnabled(value: Int?) { deliveryEnabled = value }
    fun getPickupEnabled(): Int? = pickupEnabled
    fun setPickupEnabled(value: Int?) { pickupEnabled = value }
    fun getElvetroEnabled(): Int? = elvetroEnabled
    fun setElvetroEnabled(value: Int?) { elvetroEnabled = value }
    fun getDeliveryArea(): DeliveryArea? = deliveryArea
    fun setDeliveryArea(value: DeliveryArea?) { deliveryArea = value }
    fun getDistance(): Double? = distance
    fun setDistance(value: Double?) { distance = value }
    fun getHasPromptForTableNumber(): Int = hasPromptForTableNumber
    fun setHasPromptForTableNumber(value: Int) { hasPromptForTableNumber = value }
    fun getOpeningHoursUtc(): List<OpeningHours>? = openingHoursUtc
    fun setOpeningHoursUtc(value: List<OpeningHours>?) { openingHoursUtc = value }
    fun getOpeningHoursDeliver(): List<OpeningHours> = openingHoursDeliver
    fun setOpeningHoursDeliver(value: List<OpeningHours>) { openingHoursDeliver = value }
    fun getOpeningHoursPickup(): List<OpeningHours> = openingHoursPickup
    fun setOpeningHoursPickup(value: List<OpeningHours>) { openingHoursPickup = value }
}

/** Minutes a store promises for an order, by order type ("promised-time-delta"). */
class PromisedTimeDelta : Serializable {
    @JvmField @SerializedName("delivery") var delivery: Int = 0
    @JvmField @SerializedName("pickup") var pickup: Int = 0

    fun getPickup(): Int = pickup
    fun getDelivery(): Int = delivery
}
