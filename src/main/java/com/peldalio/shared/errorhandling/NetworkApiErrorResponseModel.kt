/*
 * Serializable wrapper whose JSON "status" field decodes into the nullable error model.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkApiErrorResponseModel(
    @SerialName("status")
    val error: NetworkErrorModel?
)
