/*
 * Serializable holder of a user and a token, either of which may be null.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationData(
    @SerialName("user")
    val user: User? = null,
    @SerialName("token")
    val token: AuthToken? = null,
)
