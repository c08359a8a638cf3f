/*
 * Carries the details of one payment or payout intent, with every field optional, as a Parcelable
 * for Android components and as a serializable type whose selectedMethod uses the JSON key
 * selected_method.
 */
package com.peldalio.sdk.android.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.State
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class IntentDetails(
    @SerialName("selected_method") val selectedMethod: String? = null,
    val intent: IntentData? = null,
    val walletBalance: Double? = null,
    val transaction: TransactionData? = null,
    val redirect: RedirectData? = null,
    val state: State? = null
) : Parcelable
