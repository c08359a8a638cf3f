/*
 * Maps a shared-layer card intent result to the public CardResult, converting brand settings only
 * when they are present.
 */
@file:JvmName("CardResultKt")

package com.peldalio.sdk.android.card

import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.shared.datasource.network.model.card.CardIntentResult

internal fun CardIntentResult.toCardResult() = CardResult(
    id = id,
    status = status,
    brandSettings = brandSettings?.toBrandSettings()
)
