/*
 * Serializable error details: an integer code, an optional message and the errors kept as a raw
 * JSON array.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class NetworkErrorModel(
    val code: Int ,
    val message: String?,
    val errors: JsonArray
)
