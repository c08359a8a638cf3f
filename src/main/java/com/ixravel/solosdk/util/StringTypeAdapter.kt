/*
 * Gson deserializer that reads any JSON primitive as text, so numbers and booleans sent for string
 * fields keep their string form.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * String type adapter to handle edge cases
 *
 */
internal class StringTypeAdapter : JsonDeserializer<Any> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        val primitive = json as JsonPrimitive
        return when {
            // toString gives the boolean's JSON text, true or false.
            primitive.isBoolean -> primitive.toString()
            primitive.isString -> primitive.asString
            // A number such as 12 gives "12".
            primitive.isNumber -> primitive.asString
            else -> ""
        }
    }
}
