/*
 * Maps a shared card state to the public CardStatus, converting the card result for Failed and
 * Success; any other state becomes Unknown.
 */
@file:JvmName("CardStateListenerKt")

package com.peldalio.sdk.android.card

import com.peldalio.shared.domain.model.CardState

internal fun CardState.toCardStatus() =
    when (this) {
        is CardState.Error -> CardStatus.Error(errors = this.errors)
        is CardState.Failed -> CardStatus.Failed(this.cardResult.toCardResult())
        is CardState.Success -> CardStatus.Success(this.cardResult.toCardResult())
        else -> CardStatus.Unknown
    }
