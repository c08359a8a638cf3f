package com.peldalio.sdk.android.card

import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents the Card verification results that includes a unique ID of the card and its status.
 *
 * @property id String? The unique identifier of the card.
 * @property status String? The status of the card verification process.
 * @property brandSettings BrandSettings? The brand settings related to the card verification process.
 *
 */
@Parcelize
@Serializable
data class CardResult internal constructor(
    val id: String?,
    val status: String?,
    val brandSettings: BrandSettings?
) : Parcelable
