/*
 * Holds a CMS page's id, type and attributes; parse fills this same instance from an org.json
 * object and returns it.
 */
package com.ixravel.solosdk.api.models.objects.cms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import org.json.JSONObject

data class CmsPage(
        @Expose @SerializedName("id") var id: String = "",
        @Expose @SerializedName("type") var type: String = "",
        @Expose @SerializedName("attributes") var attributes: CmsPageAttributes = CmsPageAttributes()

) {

    fun parse(obj: JSONObject?): CmsPage {
        obj?.let {
            this.id = it.toString("id")
            this.type = obj.toString("type")
            // Attributes are replaced only when the key holds a JSON object, and a null obj leaves
            // every field unchanged.
            obj.optJSONObject("attributes")?.let {
                this.attributes = CmsPageAttributes().parse(it)
            }
        }
        return this
    }

}
