/*
 * Models a card response payload in which every field is optional.
 */
package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.BrandSettingsData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing JSON key decodes as null; SerialName maps the
 * snake_case keys.
 */
@Serializable
data class CardData(
    @SerialName("next_action")
    val nextAction: String? = null,
    @SerialName("action_data")
    val actionData: CardActionData? = null,
    @SerialName("card_intent")
    val cardIntent: CardIntent? = null,
    @SerialName("brand_settings")
    val brandSettings: BrandSettingsData? = null,
)
