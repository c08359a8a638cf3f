/*
 * Decodes a response carrying AuthData and a Status; either field becomes null when absent.
 */
package com.peldalio.shared.datasource.network.model.auth

import com.peldalio.shared.datasource.network.model.payment.Status
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val data: AuthData? = null,
    val status: Status? = null
)
