/*
 * A serializable request body holding one required, non-null secret string.
 */
package com.peldalio.shared.datasource.network.model.card

import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteSavedCardRequest(
    val secret: String
)
