package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/**
 * A text in each app language, keyed by locale tag as the backend sends it.
 */
data class Translated(
    @JvmField @SerializedName("ar-sa") var arabic: String? = "",
    @JvmField @SerializedName("en-us") var english: String? = "",
    @JvmField @SerializedName("fr") var french: String? = ""
) : Serializable {

    /** The text for a locale tag ("ar-sa", "fr"; anything else gives English). */
    fun getValue(locale: String?): String {
        val value = when {
            locale != null && locale.startsWith("ar") -> arabic
            locale != null && locale.startsWith("fr") -> french
            else -> english
        }
        return if (value.isNullOrEmpty()) english ?: "" else value
    }

    fun parse(obj: JSONObject?): Translated {
        obj?.let {
            arabic = JSONObjectExt.toString(it, "ar-sa")
            english = JSONObjectExt.toString(it, "en-us")
            french = JSONObjectExt.toString(it, "fr")
        }
        return this
    }

    fun getArabic(): String? = arabic
    fun setArabic(value: String?) { arabic = value }
    fun getEnglish(): String? = english
    fun setEnglish(value: String?) { english = value }
    fun getFrench(): String? = french
    fun setFrench(value: String?) { french = value }
}
