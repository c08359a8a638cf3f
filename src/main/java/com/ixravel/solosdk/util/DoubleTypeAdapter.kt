/*
 * Gson deserializer that reads a Double from either a JSON number or a numeric string.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Double type adapter to handle edge cases
 *
 */
class DoubleTypeAdapter : JsonDeserializer<Any> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        val primitive = json as JsonPrimitive
        return when {
            primitive.isString -> {
                val string = primitive.asString
                // Kotlin parsing turns "2.5" into 2.5, while an empty or non-numeric string throws
                // NumberFormatException.
                string.toDouble()
            }

            // A JSON number such as 3 comes back as 3.0.
            primitive.isNumber -> primitive.asDouble
            else -> 0.0
        }
    }

}
