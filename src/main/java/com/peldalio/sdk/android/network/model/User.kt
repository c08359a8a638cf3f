/*
 * Serializable user record mapped to snake_case JSON keys. Every field is nullable and defaults to
 * null, so absent keys still decode.
 */
package com.peldalio.sdk.android.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("is_superuser")
    val isSuperuser: Boolean? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("email")
    val email: String? = null,
    @SerialName("is_org_admin")
    val isOrgAdmin: Boolean? = null,
)
