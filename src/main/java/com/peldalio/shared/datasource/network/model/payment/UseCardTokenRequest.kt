/*
 * Request body naming a card token by id, with an optional cvv defaulting to null.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseCardTokenRequest(
    @SerialName("card_token_id")
    val cardTokenId: String,
    @SerialName("cvv")
    val cvv: String? = null,
)
