package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

class Allergen : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("attributes") var attributes: AllergenAttributes = AllergenAttributes()

    @JvmField var name: String = ""
    @JvmField var icon: String = ""
    @JvmField var enabled: Int = 1

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): Allergen {
            val allergen = Allergen()
            allergen.id = JSONObjectExt.toString(obj, "id")
            allergen.type = JSONObjectExt.toString(obj, "type")
            obj.optJSONObject("attributes")?.let {
                allergen.attributes.name = Translated().parse(it.optJSONObject("name"))
                allergen.attributes.icon = Translated().parse(it.optJSONObject("icon"))
                allergen.enabled = JSONObjectExt.toInt(it, "enabled", 1)
            }
            return allergen
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getType(): String = type
    fun setType(value: String) { type = value }
    fun getAttributes(): AllergenAttributes = attributes
    fun setAttributes(value: AllergenAttributes) { attributes = value }
    fun getName(): String = name
    fun setName(value: String) { name = value }
    fun getIcon(): String = icon
    fun setIcon(value: String) { icon = value }
    fun getEnabled(): Int = enabled
    fun setEnabled(value: Int) { enabled = value }
}
