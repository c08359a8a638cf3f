/*
 * Gson deserializer for list fields sent as a JSON string that itself holds an array; that string
 * is parsed into a list, and objects or arrays fall back to FacilityListType.defaultList.
 */
package com.ixravel.solosdk.util

import tokens.StringListToken
import lists.FacilityListType

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * String list type adapter
 *
 */
open class StringListTypeAdapter<T> : JsonDeserializer<T> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T {
        // A fresh default Gson does the inner parse, so adapters registered on the caller's Gson
        // do not apply to it.
        val gson = Gson()
        val facilityList: List<*> = when {
            json.isJsonObject -> FacilityListType.defaultList
            json.isJsonPrimitive -> {
                val string = (json as JsonPrimitive).asString
                gson.fromJson<List<*>>(string ?: "[]", StringListToken().type)
            }

            else -> FacilityListType.defaultList
        }

        // The cast to T is unchecked at runtime, so a type mismatch shows up only where the result
        // is used.
        @Suppress("UNCHECKED_CAST")
        return facilityList as T
    }
}
