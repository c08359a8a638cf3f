/*
 * Serializes intent and card results to JSON strings with the default kotlinx.serialization Json
 * instance, so both types must be @Serializable.
 */
package com.peldalio.sdk.android.core

import com.peldalio.sdk.android.card.CardResult
import com.peldalio.sdk.android.result.IntentResult
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PeldaLioUtils {

    fun convertIntentResultToJson(value: IntentResult): String = Json.encodeToString(value)

    fun convertCardResultToJson(value: CardResult): String = Json.encodeToString(value)
}
