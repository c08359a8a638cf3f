/*
 * Pairs the card payload with a response Status, and either one may be absent.
 */
package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.serialization.Serializable

@Serializable
data class CardDetails(
    val data: CardData? = null,
    val status: Status? = null
)
