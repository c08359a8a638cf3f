package com.ixravel.solosdk.api.models.objects

import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** One banner of a slider and where it links to. */
class Slide : Serializable {
    @JvmField var id: String = ""
    @JvmField var imageUri: String = ""
    @JvmField var linkType: String = ""
    @JvmField var linkValue: String? = ""

    companion object {
        @JvmStatic
        fun parse(obj: JSONObject): Slide {
            val slide = Slide()
            slide.id = JSONObjectExt.toString(obj, "id")
            val attrs = obj.optJSONObject("attributes") ?: obj
            slide.imageUri = JSONObjectExt.toString(attrs, "image-uri")
            slide.linkType = JSONObjectExt.toString(attrs, "link-type")
            slide.linkValue = JSONObjectExt.toString(attrs, "link-value")
            return slide
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getImageUri(): String = imageUri
    fun setImageUri(value: String) { imageUri = value }
    fun getLinkType(): String = linkType
    fun setLinkType(value: String) { linkType = value }
    fun getLinkValue(): String? = linkValue
    fun setLinkValue(value: String?) { linkValue = value }
}
