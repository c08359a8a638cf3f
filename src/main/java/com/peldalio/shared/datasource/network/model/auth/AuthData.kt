/*
 * Pairs a User with an AuthToken; each defaults to null when omitted.
 */
package com.peldalio.shared.datasource.network.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthData(
    val user: User? = null,
    val token: AuthToken? = null
)
