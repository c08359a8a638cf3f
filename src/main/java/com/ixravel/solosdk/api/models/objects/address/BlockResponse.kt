/*
 * Wraps address blocks parsed from a JSONObject: the data array is turned back into a string for
 * the shared Gson instance to read, and null comes back when data is absent.
 */
package com.ixravel.solosdk.api.models.objects.address

import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import json.GsonHolder

data class BlockResponse(
    val data: List<Block>
) {
    companion object {
        @Throws(JSONException::class)
        fun parseBlock(obj: JSONObject): BlockResponse? {
            if (obj.has("data")) {
                val data = obj.getJSONArray("data")
                // The anonymous TypeToken subclass keeps the generic List<Block> type for Gson
                // despite erasure.
                val dataList: List<Block> =
                    GsonHolder.gson().fromJson(data.toString(), object : TypeToken<List<Block>>() {}.type)

                return BlockResponse(dataList)
            }
            return null
        }
    }
}
