/*
 * Serializable, parcelable status whose code defaults to 0 and message to null when omitted.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Status(
    val code: Int? = 0,
    val message: String? = null
): Parcelable
