package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** How the menu shows its categories. */
class CategorySettings : Serializable {
    @JvmField @SerializedName("category-display") var categoryDisplay: String = ""

    fun parse(obj: JSONObject?): CategorySettings {
        obj?.let { categoryDisplay = JSONObjectExt.toString(it, "category-display") }
        return this
    }

    fun getCategoryDisplay(): String = categoryDisplay
    fun setCategoryDisplay(value: String) { categoryDisplay = value }
}
