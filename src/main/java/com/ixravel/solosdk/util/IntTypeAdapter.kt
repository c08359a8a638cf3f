/*
 * Gson deserializer that reads an Int from either a JSON number or a numeric string.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Int type adapter to handle edge cases
 *
 */
class IntTypeAdapter : JsonDeserializer<Any> {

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
                // Decimal text is rejected: "7" gives 7, but "7.0" throws NumberFormatException.
                string.toInt()
            }

            // A JSON number is narrowed instead of rejected, so 7.9 gives 7.
            primitive.isNumber -> primitive.asInt
            else -> 0
        }
    }

}
