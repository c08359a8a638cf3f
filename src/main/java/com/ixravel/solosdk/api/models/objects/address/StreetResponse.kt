/*
 * Builds a street list from a JSON object's "data" array by turning the array back into text and
 * handing it to Gson, with a TypeToken carrying the generic list type.
 */
package com.ixravel.solosdk.api.models.objects.address

import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import json.GsonHolder as GsonProvider

data class StreetResponse(val data:List<Street>) {
    companion object {
        @Throws(JSONException::class)
        fun parseStreet(obj: JSONObject): StreetResponse? {
            var street: StreetResponse? = null
            // Returns null when there is no "data" key.
            if (obj.has("data")) {
                val data = obj.getJSONArray("data")
                val dataList: List<Street> = GsonProvider.gson()
                        .fromJson(data.toString(), object : TypeToken<List<Street>>() {}.type)
                street = StreetResponse(dataList
                )
            }
            return street
        }
    }
}
