/*
 * Wraps the items of a JSON "data" array in a response, or returns null when that key is missing.
 */
package com.ixravel.solosdk.api.models.objects.address

import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import json.GsonHolder

data class GovernorateResponse(
    val data: List<Governorate>
) {
    companion object {
        @Throws(JSONException::class)
        fun parseGovernorate(obj: JSONObject): GovernorateResponse? {
            return if (obj.has("data")) {
                // getJSONArray throws JSONException when "data" is not an array.
                val arrayOfData = obj.getJSONArray("data")
                // Gson reads the array's text, and the anonymous TypeToken keeps the element type
                // that erasure would drop.
                val dataList: List<Governorate> = GsonHolder.gson().fromJson(
                    arrayOfData.toString(),
                    object : TypeToken<List<Governorate>>() {}.type
                )
                GovernorateResponse(dataList)
            } else null
        }
    }
}
