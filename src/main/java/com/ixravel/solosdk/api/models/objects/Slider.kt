package com.ixravel.solosdk.api.models.objects

import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** A named slider of banners. */
class Slider : Serializable {
    @JvmField var id: String = ""
    @JvmField var label: String = ""

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): Slider {
            val slider = Slider()
            slider.id = JSONObjectExt.toString(obj, "id")
            slider.label = JSONObjectExt.toString(obj.optJSONObject("attributes") ?: obj, "label")
            return slider
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getLabel(): String = label
    fun setLabel(value: String) { label = value }
}
