/*
 * Carries the action status string that toCardState matches to pick a card state.
 */
package com.peldalio.shared.datasource.network.model.card

import kotlinx.serialization.Serializable

@Serializable
data class CardActionData(
    val status: String? = null
)
