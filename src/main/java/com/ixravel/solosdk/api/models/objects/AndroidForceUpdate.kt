package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

class AndroidForceUpdate : Serializable {
    @JvmField @SerializedName("need-update") var needUpdate: Boolean = false
    @JvmField @SerializedName("version") var version: String = ""
    @JvmField @SerializedName("url") var url: String = ""
    @JvmField @SerializedName("message-en") var messageEnglish: String = ""
    @JvmField @SerializedName("message-ar") var messageArabic: String = ""

    fun parse(obj: JSONObject): AndroidForceUpdate {
        needUpdate = JSONObjectExt.toBoolean(obj, "need-update")
        version = JSONObjectExt.toString(obj, "version")
        url = JSONObjectExt.toString(obj, "url")
        messageEnglish = JSONObjectExt.toString(obj, "message-en")
        messageArabic = JSONObjectExt.toString(obj, "message-ar")
        return this
    }

    fun getNeedUpdate(): Boolean = needUpdate
    fun setNeedUpdate(value: Boolean) { needUpdate = value }
    fun getVersion(): String = version
    fun setVersion(value: String) { version = value }
    fun getUrl(): String = url
    fun setUrl(value: String) { url = value }
    fun getMessageEnglish(): String = messageEnglish
    fun setMessageEnglish(value: String) { messageEnglish = value }
    fun getMessageArabic(): String = messageArabic
    fun setMessageArabic(value: String) { messageArabic = value }
}
