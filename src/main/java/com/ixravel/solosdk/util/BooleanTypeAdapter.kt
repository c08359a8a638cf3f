/*
 * Gson deserializer that maps a JSON primitive onto a Boolean, accepting real booleans, strings
 * and numbers for fields whose server type varies.
 */
package com.ixravel.solosdk.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type
import java.util.Locale

/**
 * Bool type adapter to handle edge cases
 *
 */
internal class BooleanTypeAdapter : JsonDeserializer<Any> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        // Objects or arrays fail this cast with ClassCastException.
        val primitive = json as JsonPrimitive

        val bool = if (primitive.isBoolean) {
            primitive.asBoolean
        } else {
            when {
                primitive.isString -> {
                    val asString = primitive.asString
                    val locale = Locale.getDefault()
                    // Only the text "true" in any letter case gives true; "yes" or "1" sent as
                    // strings give false.
                    asString.lowercase(locale) == "true"
                }

                // Numbers are narrowed to Int first, so 0.5 becomes 0 and gives false, while 2
                // gives true.
                primitive.isNumber -> primitive.asInt != 0
                else -> false
            }
        }
        return bool
    }
}
