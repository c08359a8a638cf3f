/*
 * Turns a decoded card response into a domain CardState using its action status.
 */
@file:JvmName("CardDetailsKt")

package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.domain.model.CardState

fun CardDetails.toCardState(): CardState {
    // Matching is exact and case-sensitive: a null data, actionData or status, or any other
    // string, yields Unknown.
    return when (data?.actionData?.status) {
        "SUCCESSFUL" -> CardState.Success(this.toCardIntentResult())
        "FAILED", "INLINE_FAILED" -> CardState.Failed(this.toCardIntentResult())
        else -> CardState.Unknown
    }
}
