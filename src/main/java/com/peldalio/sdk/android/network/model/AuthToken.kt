/*
 * Serializable token pair whose fields are nullable and default to null when absent from the JSON.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthToken(
    @SerialName("access")
    val access: String? = null,
    @SerialName("refresh")
    val refresh: String? = null
)
