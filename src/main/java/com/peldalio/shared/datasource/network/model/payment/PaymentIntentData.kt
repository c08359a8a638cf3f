/*
 * Serializable, parcelable holder of nullable payment information and a status that defaults to
 * null.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentIntentData(
    val data: PaymentInformation?,
    val status: Status? = null
): Parcelable
