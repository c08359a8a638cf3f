/*
 * Carries the CVV digit count, read from the JSON key digits_count.
 */
package com.peldalio.shared.datasource.network.model.payment.methods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing digits_count key decodes as 0, not null.
 */
@Parcelize
@Serializable
data class CvvConfig(
    @SerialName(value = "digits_count")
    val digitsCount: Int? = 0,
) : Parcelable
