/*
 * Serializable request body for payment method, payout method and a reset flag, each nullable and
 * defaulting to null.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMethodRequest(
    @SerialName("payment_method")
    val paymentMethod: String? = null,
    @SerialName("payout_method")
    val payoutMethod: String? = null,
    @SerialName("reset_intent")
    val resetIntent: Boolean? = null,
)
