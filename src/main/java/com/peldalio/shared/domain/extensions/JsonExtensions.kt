package com.peldalio.shared.domain.extensions

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * A JSON string gives its content without quotes; any other element gives its JSON text.
 */
fun List<JsonElement>.toStringContent(): List<String> = map {
    if (it is JsonPrimitive && it.isString) it.content else it.toString()
}
