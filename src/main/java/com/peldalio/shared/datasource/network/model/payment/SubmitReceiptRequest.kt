/*
 * Serializable request body carrying one required, non-null receipt string.
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class SubmitReceiptRequest(
    val receipt: String
)
