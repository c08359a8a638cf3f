package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data object for the Action Data
 * This class represents the action data of the payout.
 */
@Parcelize
@Serializable
data class PayoutActionData(
    /**
     * Transaction Data
     */
    @SerialName("transaction") val transaction: PayoutTransactionData? = null,
    /**
     * Redirect Data
     */
    @SerialName("redirect") val redirect: Redirect? = null
) : Parcelable
