package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The card the customer typed in the intent's card form, as the provider tokenizes it (client/card_tokens/).
 */
@Serializable
data class CardTokenRequest(
    @SerialName("card_holder_name")
    val cardHolderName: String,
    @SerialName("card_number")
    val cardNumber: String,
    @SerialName("expiry_month")
    val expiryMonth: String,
    @SerialName("expiry_year")
    val expiryYear: String,
)
