package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** A customer's delivery address. */
class Address : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("attributes") var attributes: AddressAttributes = AddressAttributes()

    class AddressAttributes : Serializable {
        @JvmField @SerializedName("label") var label: String = ""
        @JvmField @SerializedName("line1") var line1: String = ""
        @JvmField @SerializedName("country") var country: String = ""
        @JvmField @SerializedName("telephone") var telephone: String = ""
        @JvmField @SerializedName("instructions") var instructions: String = ""
        @JvmField @SerializedName("lat") var lat: String = ""
        @JvmField @SerializedName("long") var longt: String = ""

        fun getLabel(): String = label
        fun setLabel(value: String) { label = value }
        fun getLine1(): String = line1
        fun setLine1(value: String) { line1 = value }
        fun getCountry(): String = country
        fun setCountry(value: String) { country = value }
        fun getTelephone(): String = telephone
        fun setTelephone(value: String) { telephone = value }
        fun getInstructions(): String = instructions
        fun setInstructions(value: String) { instructions = value }
        fun getLat(): String = lat
        fun setLat(value: String) { lat = value }
        fun getLongt(): String = longt
        fun setLongt(value: String) { longt = value }
    }

    companion object {
        @JvmStatic
        fun parseAddress(obj: JSONObject): Address {
            val address = Address()
            address.id = JSONObjectExt.toString(obj, "id")
            address.type = JSONObjectExt.toString(obj, "type")
            obj.optJSONObject("attributes")?.let {
                address.attributes.label = JSONObjectExt.toString(it, "label")
                address.attributes.line1 = JSONObjectExt.toString(it, "line1")
                address.attributes.country = JSONObjectExt.toString(it, "country")
                address.attributes.telephone = JSONObjectExt.toString(it, "telephone")
                address.attributes.instructions = JSONObjectExt.toString(it, "instructions")
                address.attributes.lat = JSONObjectExt.toString(it, "lat")
                address.attributes.longt = JSONObjectExt.toString(it, "long")
            }
            return address
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getType(): String = type
    fun setType(value: String) { type = value }
    fun getAttributes(): AddressAttributes = attributes
    fun setAttributes(value: AddressAttributes) { attributes = value }
}
