/*
 * Holds a CMS page's timestamps, label, url, translated title and type; parse copies them from an
 * org.json object into this instance, and CmsPage.parse calls it.
 */
package com.ixravel.solosdk.api.models.objects.cms

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import com.ixravel.solosdk.api.models.objects.Translated
import org.json.JSONObject

data class CmsPageAttributes(
        @SerializedName("created-at") var createdAt: String = "",
        @SerializedName("updated-at") var updatedAt: String = "",
        @SerializedName("label") var label: String = "",
        @SerializedName("url") var url: String = "",
        @SerializedName("title") var title: Translated = Translated(),
        @SerializedName("type") var type: String = ""
) {
    fun parse(obj: JSONObject?): CmsPageAttributes {
        obj?.let {
            createdAt = obj.toString("created-at")
            updatedAt = obj.toString("updated-at")
            label = obj.toString("label")
            url = obj.toString("url")
            // Whenever obj is non-null, title is rebuilt from optJSONObject's result, which is
            // null when the key is missing or not an object.
            title = Translated().parse(it.optJSONObject("title"))
            type = obj.toString("type")
        }
        return this
    }
}
